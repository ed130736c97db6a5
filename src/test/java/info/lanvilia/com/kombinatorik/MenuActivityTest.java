/*
 * Clicks the menu's Rechner button and expects RechnerActivity next; Robolectric records started
 * intents instead of launching them, so the test reads the target class from the recorded intent.
 */
package info.lanvilia.com.kombinatorik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void knopfÖffnetDenRechner() {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);

        activity.findViewById(R.id.buttonRechner).performClick();

        assertEquals(RechnerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
