/*
 * Drives RechnerActivity through its widgets: each test starts a fresh activity, clicks radio
 * buttons and the display button to choose a formula, fills fields, presses calculate and reads
 * result, hint and visibility back. The error hint runs on main-looper tasks, so tests step the
 * paused clock with warte to see it appear and vanish after three seconds. Results are read as the
 * text of textViewErgebnis, where "/" means no result.
 */
package info.lanvilia.com.kombinatorik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechnerActivityTest {

    /**
     * Replaced by every starte call, so prüfeFormel and the loops below always work on a fresh
     * screen.
     */
    private RechnerActivity activity;

    @Before
    public void starte() {
        activity = Robolectric.setupActivity(RechnerActivity.class);
    }

    /**
     * Clicks in argument order, which matters: a later radio button can uncheck or disable an
     * earlier one.
     */
    private void klicke(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /** Fills the fields named by id, value after id. */
    private void gibEin(Object... idUndWert) {
        for (int i = 0; i < idUndWert.length; i += 2) {
            // Ids must be Integer and values String, and the count must be even, or the cast or
            // index i + 1 throws.
            text((Integer) idUndWert[i]).setText((String) idUndWert[i + 1]);
        }
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private boolean sichtbar(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void warte(int sekunden) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(sekunden));
    }

    /** Runs the error timer's first tick: the message must show. */
    private void prüfeHinweis(int hinweis) {
        // Idling for zero seconds runs only tasks already due, which is the timer's first tick.
        warte(0);
        assertEquals(activity.getString(hinweis), text(R.id.textViewFehler).getText().toString());
        assertTrue(sichtbar(R.id.textViewFehler));
    }

    /**
     * Calls starte itself, so each call in a test begins on a new activity whatever the previous
     * one left.
     */
    private void prüfeFormel(int[] radios, int bild, int name, String ergebnis, Object... eingaben) {
        starte();
        klicke(radios);
        klicke(R.id.buttonAnzeige);
        assertEquals(activity.getString(name), text(R.id.textViewAntwort).getText().toString());
        assertTrue(sichtbar(bild));
        // The calculate button is only usable once a formula has been shown with buttonAnzeige.
        assertTrue(text(R.id.buttonBerechnen).isEnabled());
        gibEin(eingaben);
        klicke(R.id.buttonBerechnen);
        assertEquals(ergebnis, text(R.id.textViewErgebnis).getText().toString());
    }

    @Test
    public void jedeAuswahlZeigtUndBerechnetIhreFormel() {
        int n = R.id.editTextAnzahlN, k = R.id.editTextAnzahlK1;
        // Choice 1 and 6 with n = 4 expects 4! = 24, shown as the double text "24.0".
        prüfeFormel(new int[] {R.id.radioButton1, R.id.radioButton6}, R.id.imageView1, R.string.imageView1,
                "24.0", n, "4");
        // Choice 1 and 5: 4! / (2! · 2!) = 24 / 4 = 6; this choice shows several k fields up to K4
        // and relabels K1 as "k1 =".
        prüfeFormel(new int[] {R.id.radioButton1, R.id.radioButton5}, R.id.imageView2, R.string.imageView2,
                "6.0", n, "4", k, "2", R.id.editTextAnzahlK2, "2");
        assertTrue(sichtbar(R.id.editTextAnzahlK4));
        assertEquals("k1 =", text(R.id.textViewAnzahlK1).getText().toString());
        // Choice 2, 3 and 5: 3 to the power 2 = 9.
        prüfeFormel(new int[] {R.id.radioButton2, R.id.radioButton3, R.id.radioButton5}, R.id.imageView4,
                R.string.imageView4, "9.0", n, "3", k, "2");
        // Choice 2, 3 and 6: 5 · 4 = 20.
        prüfeFormel(new int[] {R.id.radioButton2, R.id.radioButton3, R.id.radioButton6}, R.id.imageView3,
                R.string.imageView3, "20.0", n, "5", k, "2");
        // Choice 2, 4 and 6: 5 · 4 / 2 = 10.
        prüfeFormel(new int[] {R.id.radioButton2, R.id.radioButton4, R.id.radioButton6}, R.id.imageView5,
                R.string.imageView5, "10.0", n, "5", k, "2");
        // Choice 2, 4 and 5: (3 + 2 − 1) · 3 / 2 = 6.
        prüfeFormel(new int[] {R.id.radioButton2, R.id.radioButton4, R.id.radioButton5}, R.id.imageView6,
                R.string.imageView6, "6.0", n, "3", k, "2");
    }

    @Test
    public void leeresFeldZeigtDreiSekundenDenHinweis() {
        // 2+3+5 shows the hint on the timer's ticks, 1+5 before its timer starts.
        for (int[] radios : new int[][] {{R.id.radioButton2, R.id.radioButton3, R.id.radioButton5},
                {R.id.radioButton1, R.id.radioButton5}}) {
            starte();
            klicke(radios);
            klicke(R.id.buttonAnzeige, R.id.buttonBerechnen);
            prüfeHinweis(R.string.toast);
            // The result keeps its "/" placeholder when input is missing.
            assertEquals("/", text(R.id.textViewErgebnis).getText().toString());
            // After three more seconds the hint must be hidden again.
            warte(3);
            assertFalse(sichtbar(R.id.textViewFehler));
        }

        // A lone decimal point is no number: it gets the same hint as an empty field.
        starte();
        klicke(R.id.radioButton2, R.id.radioButton4, R.id.radioButton6, R.id.buttonAnzeige);
        gibEin(R.id.editTextAnzahlN, "5", R.id.editTextAnzahlK1, ".");
        klicke(R.id.buttonBerechnen);
        prüfeHinweis(R.string.toast);
        assertEquals("/", text(R.id.textViewErgebnis).getText().toString());
    }

    @Test
    public void zuGroßesKWirdNachDreiSekundenGelöscht() {
        for (int[] radios : new int[][] {{R.id.radioButton2, R.id.radioButton3, R.id.radioButton6},
                {R.id.radioButton2, R.id.radioButton4, R.id.radioButton6}}) {
            starte();
            klicke(radios);
            klicke(R.id.buttonAnzeige);
            // k = 3 is larger than n = 2.
            gibEin(R.id.editTextAnzahlN, "2", R.id.editTextAnzahlK1, "3");
            klicke(R.id.buttonBerechnen);
            prüfeHinweis(R.string.toastAnzahl);
            // The faulty k stays visible while the hint shows and is cleared only when the hint
            // goes, leaving n untouched.
            assertEquals("3", text(R.id.editTextAnzahlK1).getText().toString());
            warte(3);
            assertFalse(sichtbar(R.id.textViewFehler));
            assertEquals("", text(R.id.editTextAnzahlK1).getText().toString());
            assertEquals("2", text(R.id.editTextAnzahlN).getText().toString());
        }

        starte();
        klicke(R.id.radioButton1, R.id.radioButton5, R.id.buttonAnzeige);
        // The k values sum to 3 + 3 = 6, which exceeds n = 5, so every filled k field is cleared
        // after three seconds.
        gibEin(R.id.editTextAnzahlN, "5", R.id.editTextAnzahlK1, "3", R.id.editTextAnzahlK3, "3");
        klicke(R.id.buttonBerechnen);
        prüfeHinweis(R.string.toastAnzahl);
        assertEquals("/", text(R.id.textViewErgebnis).getText().toString());
        warte(3);
        assertEquals("", text(R.id.editTextAnzahlK1).getText().toString());
        assertEquals("", text(R.id.editTextAnzahlK3).getText().toString());
        assertEquals("5", text(R.id.editTextAnzahlN).getText().toString());
    }

    @Test
    public void radioKnöpfeSchließenSichAusUndSetzenDenBildschirmZurück() {
        // Choosing 1 disables 3 and 4, since their choice does not apply to it.
        klicke(R.id.radioButton1);
        assertFalse(text(R.id.radioButton3).isEnabled());
        assertFalse(text(R.id.radioButton4).isEnabled());
        // Each click replaces the earlier choice in its pair, leaving 2, 4 and 6 checked.
        klicke(R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5, R.id.radioButton6);
        assertTrue(text(R.id.radioButton3).isEnabled());
        assertFalse(((RadioButton) activity.findViewById(R.id.radioButton1)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.radioButton3)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.radioButton5)).isChecked());

        klicke(R.id.buttonAnzeige);
        gibEin(R.id.editTextAnzahlN, "5", R.id.editTextAnzahlK1, "2");
        klicke(R.id.buttonBerechnen);
        assertEquals("10.0", text(R.id.textViewErgebnis).getText().toString());
        // Editing a field alone resets the result to "/" without pressing calculate.
        gibEin(R.id.editTextAnzahlK1, "3");
        assertEquals("/", text(R.id.textViewErgebnis).getText().toString());

        // Any radio click after a result resets the whole screen: fields and answer emptied, image
        // hidden, inputs and calculate disabled until buttonAnzeige is pressed again.
        klicke(R.id.buttonBerechnen, R.id.radioButton5);
        assertEquals("/", text(R.id.textViewErgebnis).getText().toString());
        assertEquals("", text(R.id.editTextAnzahlN).getText().toString());
        assertEquals("", text(R.id.textViewAntwort).getText().toString());
        assertFalse(sichtbar(R.id.imageView5));
        assertFalse(text(R.id.editTextAnzahlN).isEnabled());
        assertFalse(text(R.id.buttonBerechnen).isEnabled());
    }

    @Test
    public void zurückÖffnetDasMenü() {
        // Back is expected to start the menu rather than only finishing this screen.
        activity.onBackPressed();

        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
