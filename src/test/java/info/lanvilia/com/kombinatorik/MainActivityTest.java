/*
 * Checks the welcome screen as the launcher starts it. The launch intent must resolve to
 * MainActivity, whose greeting is the first child of the content view, and MenuActivity must start
 * after three seconds of main-looper time. The second test recreates the activity midway and
 * expects the menu to open exactly once.
 */
package info.lanvilia.com.kombinatorik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does: the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void begrüßungÖffnetNachDreiSekundenDasMenü() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("info.lanvilia.com.kombinatorik");
        // Proves the manifest names MainActivity as the launcher, so the test below starts what
        // the device would start.
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Index 0 of android.R.id.content is the root of whatever layout or view the activity set,
        // so the greeting must be that root.
        TextView begrüßung = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Willkommen bei Kombinatorik", begrüßung.getText().toString());

        // Robolectric's looper is paused, so posted delayed tasks run only when this advances the
        // clock; three seconds makes the menu start due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nachDemDrehenÖffnetSichDasMenüNurEinmal() {
        ActivityController<MainActivity> begrüßung = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        begrüßung.recreate();

        // Four seconds after the first start, but two after recreation: the empty result shows the
        // three-second wait counts from the recreated activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(begrüßung.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(begrüßung.get()).getNextStartedActivity().getComponent().getClassName());
        // A second empty read proves no other pending task, such as one left by the destroyed
        // instance, started the menu again.
        assertNull(shadowOf(begrüßung.get()).getNextStartedActivity());
    }
}
