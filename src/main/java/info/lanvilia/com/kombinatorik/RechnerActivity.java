/*
 * Computes counting results from a count n and up to four counts k entered by the user, and shows
 * them in textViewErgebnis. Three pairs of radio buttons select the formula:
 * radioButton1/radioButton2, radioButton3/radioButton4 and radioButton5/radioButton6. Every radio
 * click resets the form and disables input. onButtonAnzeigeClick then enables input and shows the
 * matching image, answer text and k fields. onButtonBerechnenClick checks the text, picks the
 * formula from the same radio combination and writes the result as a double. Errors appear in
 * textViewFehler for three seconds, and any edit to an input field resets the result to "/".
 */
package info.lanvilia.com.kombinatorik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * One screen holds the whole flow, so calls must come in a fixed order: first a radio click, then
 * the display button, then the calculate button. Input fields and the calculate button stay
 * disabled until the display button is pressed.
 */
public class RechnerActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and reused by every back press, so each press starts the menu screen
     * with the same intent.
     */
    private Intent intentMenü;
    private EditText editTextAnzahlN;
    /**
     * Holds either "/" for no current result or the last computed value as String.valueOf(double),
     * for example "120.0".
     */
    private TextView textViewErgebnis;
    private EditText editTextAnzahlK1;
    /**
     * Shared by all error paths; each path sets its message, makes it visible and lets a
     * three-second timer hide it again.
     */
    private TextView textViewFehler;
    private TextView textViewAnzahlK1;
    private EditText editTextAnzahlK2;
    private EditText editTextAnzahlK3;
    private EditText editTextAnzahlK4;
    private TextView textViewAnzahlK2;
    private TextView textViewAnzahlK3;
    private TextView textViewAnzahlK4;
    /**
     * Its text switches between two string resources: one for the four-k mode and one for every
     * other mode.
     */
    private TextView textViewElemente;
    /**
     * The display button makes at most one of the six images visible at a time, and every radio
     * click hides all six.
     */
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView imageView6;
    /**
     * Each pair is kept to one check by the click handlers unchecking the partner, and the formula
     * is chosen from which button of each pair is checked.
     */
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private RadioButton radioButton5;
    private RadioButton radioButton6;
    /**
     * Filled by the display button with a string resource matching the selected image, and emptied
     * on every radio click.
     */
    private TextView textViewAntwort;
    /**
     * Enabled only by the display button, so a result can only be computed after a mode has been
     * shown.
     */
    private Button buttonBerechnen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechner);

        // Hiding the keyboard straight after setContentView may find no focused view; the null
        // check below then turns the call into a no-op.
        try {
            closeKeyBoard();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The menu intent is kept in a field so onBackPressed can start it.
        intentMenü = new Intent(getApplicationContext(), MenuActivity.class);
        TextView textViewTitel = findViewById(R.id.textViewTitel);
        TextView textViewRechner = findViewById(R.id.textViewRechner);
        TextView textViewFrage = findViewById(R.id.textViewFrage);
        TextView textViewSchritt1 = findViewById(R.id.textViewSchritt1);
        TextView textViewSchritt2 = findViewById(R.id.textViewSchritt2);
        TextView textViewSchritt3 = findViewById(R.id.textViewSchritt3);
        textViewAntwort = findViewById(R.id.textViewAntwort);
        TextView textViewMenge = findViewById(R.id.textViewMenge);
        TextView textViewAnzahlN = findViewById(R.id.textViewAnzahlN);
        textViewElemente = findViewById(R.id.textViewElemente);
        textViewAnzahlK1 = findViewById(R.id.textViewAnzahlK1);
        textViewAnzahlK2 = findViewById(R.id.textViewAnzahlK2);
        textViewAnzahlK3 = findViewById(R.id.textViewAnzahlK3);
        textViewAnzahlK4 = findViewById(R.id.textViewAnzahlK4);
        TextView textViewMöglichkeiten = findViewById(R.id.textViewMöglichkeiten);
        textViewErgebnis = findViewById(R.id.textViewErgebnis);
        textViewFehler = findViewById(R.id.textViewFehler);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);
        radioButton3 = findViewById(R.id.radioButton3);
        radioButton4 = findViewById(R.id.radioButton4);
        radioButton5 = findViewById(R.id.radioButton5);
        radioButton6 = findViewById(R.id.radioButton6);
        Button buttonAnzeige = findViewById(R.id.buttonAnzeige);
        buttonBerechnen = findViewById(R.id.buttonBerechnen);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        imageView5 = findViewById(R.id.imageView5);
        imageView6 = findViewById(R.id.imageView6);
        editTextAnzahlN = findViewById(R.id.editTextAnzahlN);
        editTextAnzahlK1= findViewById(R.id.editTextAnzahlK1);
        editTextAnzahlK2 = findViewById(R.id.editTextAnzahlK2);
        editTextAnzahlK3 = findViewById(R.id.editTextAnzahlK3);
        editTextAnzahlK4 = findViewById(R.id.editTextAnzahlK4);

        // The five watchers are identical. Any change to n or a k field, including the setText("")
        // calls in the reset and in the error timers, replaces a shown result with "/". This keeps
        // a result from standing next to inputs it was not computed from.
        editTextAnzahlN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Runs before the text changes, so the result is already "/" when the new text
                // arrives.
                textViewErgebnis.setText("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextAnzahlK1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                textViewErgebnis.setText("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextAnzahlK2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                textViewErgebnis.setText("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextAnzahlK3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                textViewErgebnis.setText("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextAnzahlK4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                textViewErgebnis.setText("/");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Whether radioButton1 or radioButton2 is the clicked view, the switch checks it and unchecks
     * its partner. Choosing radioButton2 enables the radioButton3/radioButton4 pair, which only
     * matters in radioButton2 modes. Choosing radioButton1 disables that pair without clearing its
     * check, and the radioButton1 modes never read it. Any other id skips the switch and only runs
     * the reset below.
     */
    public void onRadio1Click(View view) {

        switch (view.getId()) {
            case R.id.radioButton1:
                if (radioButton1.isChecked()) {
                    radioButton2.setChecked(false);
                    radioButton3.setEnabled(false);
                    radioButton4.setEnabled(false);
                }
                break;
            case R.id.radioButton2:
                if (radioButton2.isChecked()) {
                    radioButton1.setChecked(false);
                    radioButton3.setEnabled(true);
                    radioButton4.setEnabled(true);
                }
                break;
            default:
                break;
        }

        // The reset is the same in all six radio handlers. It hides images and the extra k fields,
        // restores the "k =" label, empties every input and disables input and calculation, so a
        // new display press is needed.
        textViewAntwort.setText("");
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        editTextAnzahlK2.setVisibility(View.INVISIBLE);
        editTextAnzahlK3.setVisibility(View.INVISIBLE);
        editTextAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK2.setVisibility(View.INVISIBLE);
        textViewAnzahlK3.setVisibility(View.INVISIBLE);
        textViewAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK1.setText("k =");
        // Emptying the fields fires the text watchers, which also set the result to "/"; the
        // explicit setText below covers fields that were already empty.
        editTextAnzahlN.setText("");
        editTextAnzahlK1.setText("");
        editTextAnzahlK2.setText("");
        editTextAnzahlK3.setText("");
        editTextAnzahlK4.setText("");
        editTextAnzahlN.requestFocus();
        textViewErgebnis.setText("/");
        // Disabling input here forces the user back through onButtonAnzeigeClick, so input is only
        // taken once the fields shown match the new radio selection.
        editTextAnzahlN.setEnabled(false);
        editTextAnzahlK1.setEnabled(false);
        buttonBerechnen.setEnabled(false);
    }

    /**
     * Identical to onRadio1Click, so either handler gives the same outcome for radioButton1 or
     * radioButton2.
     */
    public void onRadio2Click(View view) {

        switch (view.getId()) {
            case R.id.radioButton1:
                if (radioButton1.isChecked()) {
                    radioButton2.setChecked(false);
                    radioButton3.setEnabled(false);
                    radioButton4.setEnabled(false);
                }
                break;
            case R.id.radioButton2:
                if (radioButton2.isChecked()) {
                    radioButton1.setChecked(false);
                    radioButton3.setEnabled(true);
                    radioButton4.setEnabled(true);
                }
                break;
            default:
                break;
        }

        textViewAntwort.setText("");
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        editTextAnzahlK2.setVisibility(View.INVISIBLE);
        editTextAnzahlK3.setVisibility(View.INVISIBLE);
        editTextAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK2.setVisibility(View.INVISIBLE);
        textViewAnzahlK3.setVisibility(View.INVISIBLE);
        textViewAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK1.setText("k =");
        editTextAnzahlN.setText("");
        editTextAnzahlK1.setText("");
        editTextAnzahlK2.setText("");
        editTextAnzahlK3.setText("");
        editTextAnzahlK4.setText("");
        editTextAnzahlN.requestFocus();
        textViewErgebnis.setText("/");
        editTextAnzahlN.setEnabled(false);
        editTextAnzahlK1.setEnabled(false);
        buttonBerechnen.setEnabled(false);
    }

    /**
     * Keeps radioButton3 and radioButton4 exclusive, with no enabling of other buttons, then runs
     * the shared reset.
     */
    public void onRadio3Click(View view) {

        switch (view.getId()) {
            case R.id.radioButton3:
                if (radioButton3.isChecked()) {
                    radioButton4.setChecked(false);
                }
                break;
            case R.id.radioButton4:
                if (radioButton4.isChecked()) {
                    radioButton3.setChecked(false);
                }
                break;
            default:
                break;
        }

        textViewAntwort.setText("");
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        editTextAnzahlK2.setVisibility(View.INVISIBLE);
        editTextAnzahlK3.setVisibility(View.INVISIBLE);
        editTextAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK2.setVisibility(View.INVISIBLE);
        textViewAnzahlK3.setVisibility(View.INVISIBLE);
        textViewAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK1.setText("k =");
        editTextAnzahlN.setText("");
        editTextAnzahlK1.setText("");
        editTextAnzahlK2.setText("");
        editTextAnzahlK3.setText("");
        editTextAnzahlK4.setText("");
        editTextAnzahlN.requestFocus();
        textViewErgebnis.setText("/");
        editTextAnzahlN.setEnabled(false);
        editTextAnzahlK1.setEnabled(false);
        buttonBerechnen.setEnabled(false);
    }

    /**
     * Identical to onRadio3Click.
     */
    public void onRadio4Click(View view) {

        switch (view.getId()) {
            case R.id.radioButton3:
                if (radioButton3.isChecked()) {
                    radioButton4.setChecked(false);
                }
                break;
            case R.id.radioButton4:
                if (radioButton4.isChecked()) {
                    radioButton3.setChecked(false);
                }
                break;
            default:
                break;
        }

        textViewAntwort.setText("");
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        editTextAnzahlK2.setVisibility(View.INVISIBLE);
        editTextAnzahlK3.setVisibility(View.INVISIBLE);
        editTextAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK2.setVisibility(View.INVISIBLE);
        textViewAnzahlK3.setVisibility(View.INVISIBLE);
        textViewAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK1.setText("k =");
        editTextAnzahlN.setText("");
        editTextAnzahlK1.setText("");
        editTextAnzahlK2.setText("");
        editTextAnzahlK3.setText("");
        editTextAnzahlK4.setText("");
        editTextAnzahlN.requestFocus();
        textViewErgebnis.setText("/");
        editTextAnzahlN.setEnabled(false);
        editTextAnzahlK1.setEnabled(false);
        buttonBerechnen.setEnabled(false);
    }

    /**
     * Keeps radioButton5 and radioButton6 exclusive, then runs the shared reset.
     */
    public void onRadio5Click(View view) {

        switch (view.getId()) {
            case R.id.radioButton5:
                if (radioButton5.isChecked()) {
                    radioButton6.setChecked(false);
                }
                break;
            case R.id.radioButton6:
                if (radioButton6.isChecked()) {
                    radioButton5.setChecked(false);
                }
                break;
            default:
                break;
        }

        textViewAntwort.setText("");
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        editTextAnzahlK2.setVisibility(View.INVISIBLE);
        editTextAnzahlK3.setVisibility(View.INVISIBLE);
        editTextAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK2.setVisibility(View.INVISIBLE);
        textViewAnzahlK3.setVisibility(View.INVISIBLE);
        textViewAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK1.setText("k =");
        editTextAnzahlN.setText("");
        editTextAnzahlK1.setText("");
        editTextAnzahlK2.setText("");
        editTextAnzahlK3.setText("");
        editTextAnzahlK4.setText("");
        editTextAnzahlN.requestFocus();
        textViewErgebnis.setText("/");
        editTextAnzahlN.setEnabled(false);
        editTextAnzahlK1.setEnabled(false);
        buttonBerechnen.setEnabled(false);
    }

    /**
     * Identical to onRadio5Click.
     */
    public void onRadio6Click(View view) {

        switch (view.getId()) {
            case R.id.radioButton5:
                if (radioButton5.isChecked()) {
                    radioButton6.setChecked(false);
                }
                break;
            case R.id.radioButton6:
                if (radioButton6.isChecked()) {
                    radioButton5.setChecked(false);
                }
                break;
            default:
                break;
        }

        textViewAntwort.setText("");
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);
        editTextAnzahlK2.setVisibility(View.INVISIBLE);
        editTextAnzahlK3.setVisibility(View.INVISIBLE);
        editTextAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK2.setVisibility(View.INVISIBLE);
        textViewAnzahlK3.setVisibility(View.INVISIBLE);
        textViewAnzahlK4.setVisibility(View.INVISIBLE);
        textViewAnzahlK1.setText("k =");
        editTextAnzahlN.setText("");
        editTextAnzahlK1.setText("");
        editTextAnzahlK2.setText("");
        editTextAnzahlK3.setText("");
        editTextAnzahlK4.setText("");
        editTextAnzahlN.requestFocus();
        textViewErgebnis.setText("/");
        editTextAnzahlN.setEnabled(false);
        editTextAnzahlK1.setEnabled(false);
        buttonBerechnen.setEnabled(false);
    }

    /**
     * Each if tests its own radio combination and they are not chained with else. When each pair
     * holds at most one check, at most one branch runs. If no branch matches, input and
     * calculation are still enabled but no image or answer appears.
     */
    public void onButtonAnzeigeClick(View view) {

        editTextAnzahlN.setEnabled(true);
        editTextAnzahlK1.setEnabled(true);
        buttonBerechnen.setEnabled(true);
        editTextAnzahlN.requestFocus();

        // The radioButton1+radioButton5 mode is the only one that takes four k values. The label,
        // the k2–k4 fields and the elements text are switched here, and the next radio click
        // restores them.
        if (radioButton1.isChecked() && radioButton5.isChecked()) {
            textViewAntwort.setText(getResources().getString(R.string.imageView2));
            imageView2.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            imageView5.setVisibility(View.INVISIBLE);
            imageView6.setVisibility(View.INVISIBLE);
            textViewAnzahlK1.setText(getResources().getString(R.string.textViewAnzahlK1Neu));
            editTextAnzahlK2.setVisibility(View.VISIBLE);
            editTextAnzahlK3.setVisibility(View.VISIBLE);
            editTextAnzahlK4.setVisibility(View.VISIBLE);
            textViewAnzahlK2.setVisibility(View.VISIBLE);
            textViewAnzahlK3.setVisibility(View.VISIBLE);
            textViewAnzahlK4.setVisibility(View.VISIBLE);
            textViewElemente.setText(getResources().getString(R.string.textViewElementeNeu));
            editTextAnzahlK1.setVisibility(View.VISIBLE);
            textViewAnzahlK1.setVisibility(View.VISIBLE);
            textViewElemente.setVisibility(View.VISIBLE);
        }

        // The radioButton1+radioButton6 mode computes n! from n alone, so the k1 field, its label
        // and the elements text are hidden.
        if (radioButton1.isChecked() && radioButton6.isChecked()) {
            textViewAntwort.setText(getResources().getString(R.string.imageView1));
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            imageView5.setVisibility(View.INVISIBLE);
            imageView6.setVisibility(View.INVISIBLE);
            textViewElemente.setText(getResources().getString(R.string.textViewElemente));
            editTextAnzahlK1.setVisibility(View.INVISIBLE);
            textViewAnzahlK1.setVisibility(View.INVISIBLE);
            textViewElemente.setVisibility(View.INVISIBLE);
        }

        // The remaining four modes use n and one k. k2–k4 are left untouched because the preceding
        // radio click has already hidden them. Images map as follows: radioButton3+radioButton5 to
        // imageView4, radioButton3+radioButton6 to imageView3, radioButton4+radioButton5 to
        // imageView6, and radioButton4+radioButton6 to imageView5.
        if (radioButton2.isChecked() && radioButton3.isChecked() && radioButton5.isChecked()) {
            textViewAntwort.setText(getResources().getString(R.string.imageView4));
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            imageView5.setVisibility(View.INVISIBLE);
            imageView6.setVisibility(View.INVISIBLE);
            textViewElemente.setText(getResources().getString(R.string.textViewElemente));
            editTextAnzahlK1.setVisibility(View.VISIBLE);
            textViewAnzahlK1.setVisibility(View.VISIBLE);
            textViewElemente.setVisibility(View.VISIBLE);
        }

        if (radioButton2.isChecked() && radioButton3.isChecked() && radioButton6.isChecked()) {
            textViewAntwort.setText(getResources().getString(R.string.imageView3));
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            imageView5.setVisibility(View.INVISIBLE);
            imageView6.setVisibility(View.INVISIBLE);
            textViewElemente.setText(getResources().getString(R.string.textViewElemente));
            editTextAnzahlK1.setVisibility(View.VISIBLE);
            textViewAnzahlK1.setVisibility(View.VISIBLE);
            textViewElemente.setVisibility(View.VISIBLE);
        }

        if (radioButton2.isChecked() && radioButton4.isChecked() && radioButton5.isChecked()) {
            textViewAntwort.setText(getResources().getString(R.string.imageView6));
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            imageView5.setVisibility(View.INVISIBLE);
            imageView6.setVisibility(View.VISIBLE);
            textViewElemente.setText(getResources().getString(R.string.textViewElemente));
            editTextAnzahlK1.setVisibility(View.VISIBLE);
            textViewAnzahlK1.setVisibility(View.VISIBLE);
            textViewElemente.setVisibility(View.VISIBLE);
        }

        if (radioButton2.isChecked() && radioButton4.isChecked() && radioButton6.isChecked()) {
            textViewAntwort.setText(getResources().getString(R.string.imageView5));
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
            imageView5.setVisibility(View.VISIBLE);
            imageView6.setVisibility(View.INVISIBLE);
            textViewElemente.setText(getResources().getString(R.string.textViewElemente));
            editTextAnzahlK1.setVisibility(View.VISIBLE);
            textViewAnzahlK1.setVisibility(View.VISIBLE);
            textViewElemente.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the input method service to hide the soft keyboard for the focused view's window. With
     * no focused view it does nothing.
     */
    private void closeKeyBoard() {

        View view = this.getCurrentFocus();

        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (NullPointerException e) {
                // The failure is only written to standard error with the app name as prefix.
                // Callers carry on normally.
                System.err.println(getResources().getString(R.string.app_name) + e.toString());
            }
        }
    }

    /**
     * All five fields are first checked for parsable text. Then each mode block re-parses the
     * fields it needs, computes its formula with double arithmetic and int-counted factorial
     * loops, and writes the value to textViewErgebnis. Empty required fields produce the generic
     * error text instead.
     */
    public void onButtonBerechnenClick(View view) {

        // Closing the keyboard first keeps it from covering the result or the error message.
        closeKeyBoard();

        // Text such as "." passes the length checks below but is no number for Double.parseDouble.
        // It gets the same hint as an empty field, and nothing is computed.
        for (EditText editTextAnzahl : new EditText[]{editTextAnzahlN, editTextAnzahlK1,
                editTextAnzahlK2, editTextAnzahlK3, editTextAnzahlK4}) {
            try {
                // Empty fields are skipped here. Each mode decides afterwards whether an empty
                // field is an error or, for k2–k4, simply absent.
                if (editTextAnzahl.length() > 0) {
                    Double.parseDouble(editTextAnzahl.getText().toString());
                }
            } catch (NumberFormatException e) {
                textViewFehler.setText(getResources().getString(R.string.toast));
                textViewFehler.setVisibility(View.VISIBLE);
                // The interval equals the total time, so onTick does nothing useful. The view,
                // made visible just above, is hidden again after three seconds.
                new CountDownTimer(3000, 3000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
                // Returning at the first bad field stops every mode block below, so nothing is
                // computed and the old result or "/" stays.
                return;
            }
        }

        // Computes n! by multiplying 1·2·…·n. The int counter is compared to the double n, so a
        // fractional n such as 3.5 gives 1·2·3 = 6, and n of 0 or below gives 1. For example, n =
        // 5 gives 120, shown as "120.0". Above n = 170 the double product exceeds its range and
        // the text becomes "Infinity".
        if (radioButton1.isChecked() && radioButton6.isChecked()) {
            if ((editTextAnzahlN.length() > 0)) {

                String zahlAnzahlN = editTextAnzahlN.getText().toString();
                double dblAnzahlN = Double.parseDouble(zahlAnzahlN);
                double dblMöglichkeiten = 1;

                for (int i = 1; i <= dblAnzahlN; i++) {
                    dblMöglichkeiten *= i;
                }

                String zahlErgebnis = String.valueOf(dblMöglichkeiten);
                textViewErgebnis.setText(zahlErgebnis);

            } else {

                // Unlike the return path above, this timer ticks every 50 ms and each tick sets
                // the error visible. The first tick shows it almost at once, and onFinish hides it
                // after three seconds.
                textViewFehler.setText(getResources().getString(R.string.toast));

                new CountDownTimer(3000, 50) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        textViewFehler.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }

        // Computes n to the power k with Math.pow, for example n = 3 and k = 2 gives 9.0. There is
        // no k > n check here, so any k is accepted.
        if (radioButton2.isChecked() && radioButton3.isChecked() && radioButton5.isChecked()) {

            if (((editTextAnzahlN.length() > 0) && (editTextAnzahlK1.length() > 0))) {

                String zahlAnzahlN = editTextAnzahlN.getText().toString();
                double dblAnzahlN = Double.parseDouble(zahlAnzahlN);
                String zahlAnzahlK1 = editTextAnzahlK1.getText().toString();
                double dblAnzahlK1 = Double.parseDouble(zahlAnzahlK1);
                double dblMöglichkeiten = Math.pow(dblAnzahlN, dblAnzahlK1);

                String zahlErgebnis = String.valueOf(dblMöglichkeiten);
                textViewErgebnis.setText(zahlErgebnis);

            } else {

                textViewFehler.setText(getResources().getString(R.string.toast));

                new CountDownTimer(3000, 50) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        textViewFehler.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }

        // Computes n! / (n−k)!. For example, n = 5 and k = 2 gives 120 / 3! = 120 / 6 = 20.0.
        if (radioButton2.isChecked() && radioButton3.isChecked() && radioButton6.isChecked()) {

            if (((editTextAnzahlN.length() > 0) && (editTextAnzahlK1.length() > 0))) {

                String zahlAnzahlN = editTextAnzahlN.getText().toString();
                double dblAnzahlN = Double.parseDouble(zahlAnzahlN);
                String zahlAnzahlK1 = editTextAnzahlK1.getText().toString();
                double dblAnzahlK1 = Double.parseDouble(zahlAnzahlK1);

                // When k exceeds n, the toastAnzahl message is shown and nothing is computed.
                if (dblAnzahlK1 > dblAnzahlN) {

                    textViewFehler.setText(getResources().getString(R.string.toastAnzahl));

                    new CountDownTimer(3000, 50) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                            textViewFehler.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {

                            textViewFehler.setVisibility(View.INVISIBLE);
                            // Clearing k after three seconds fires the k1 watcher, which keeps the
                            // result at "/" for the refused input.
                            editTextAnzahlK1.setText("");
                        }
                    }.start();

                } else {
                    double dblZähler = 1;

                    for (int i = 1; i <= dblAnzahlN; i++) {
                        dblZähler *= i;
                    }

                    double dblDifferenz = dblAnzahlN - dblAnzahlK1;
                    double dblNenner = 1;

                    // A difference of 0 skips the loop, leaving the denominator at 1. So k = n
                    // gives n! / 0! = n!.
                    for (int i = 1; i <= dblDifferenz; i++) {
                        dblNenner *= i;
                    }

                    double dblMöglichkeiten = dblZähler / dblNenner;
                    String zahlErgebnis = String.valueOf(dblMöglichkeiten);
                    textViewErgebnis.setText(zahlErgebnis);

                }

            } else {

                textViewFehler.setText(getResources().getString(R.string.toast));

                new CountDownTimer(3000, 50) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        textViewFehler.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }


        // Computes n! / ((n−k)! · k!). For example, n = 5 and k = 2 gives 120 / (3! · 2!) = 120 /
        // 12 = 10.0.
        if (radioButton2.isChecked() && radioButton4.isChecked() && radioButton6.isChecked()) {

            if (((editTextAnzahlN.length() > 0) && (editTextAnzahlK1.length() > 0))) {

                String zahlAnzahlN = editTextAnzahlN.getText().toString();
                double dblAnzahlN = Double.parseDouble(zahlAnzahlN);
                String zahlAnzahlK1 = editTextAnzahlK1.getText().toString();
                double dblAnzahlK1 = Double.parseDouble(zahlAnzahlK1);

                // Same k > n refusal as the mode above, including clearing k after the error has
                // been shown.
                if (dblAnzahlK1 > dblAnzahlN) {

                    textViewFehler.setText(getResources().getString(R.string.toastAnzahl));
                    new CountDownTimer(3000, 50) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                            textViewFehler.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {

                            textViewFehler.setVisibility(View.INVISIBLE);
                            editTextAnzahlK1.setText("");
                        }
                    }.start();

                } else {
                    double dblZähler = 1;

                    for (int i = 1; i <= dblAnzahlN; i++) {
                        dblZähler *= i;
                    }

                    double dblDifferenz = dblAnzahlN - dblAnzahlK1;
                    double dblKlammerNenner = 1;

                    for (int i = 1; i <= dblDifferenz; i++) {
                        dblKlammerNenner *= i;
                    }

                    double dblKFakultät = 1;

                    for (int i = 1; i <= dblAnzahlK1; i++) {
                        dblKFakultät *= i;
                    }

                    // Both factorials are multiplied into one denominator before the single
                    // division. For k = 0 or k = n the denominator equals n!, so the result is
                    // 1.0.
                    double dblNenner = dblKlammerNenner * dblKFakultät;
                    double dblMöglichkeiten = dblZähler / dblNenner;
                    String zahlErgebnis = String.valueOf(dblMöglichkeiten);
                    textViewErgebnis.setText(zahlErgebnis);

                }

            } else {

                textViewFehler.setText(getResources().getString(R.string.toast));
                new CountDownTimer(3000, 50) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        textViewFehler.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }

        // Computes (n+k−1)! / ((n−1)! · k!), with no k > n check, so k may exceed n. For example,
        // n = 3 and k = 2 gives 4! / (2! · 2!) = 24 / 4 = 6.0.
        if (radioButton2.isChecked() && radioButton4.isChecked() && radioButton5.isChecked()) {

            if (((editTextAnzahlN.length() > 0) && (editTextAnzahlK1.length() > 0))) {

                String zahlAnzahlN = editTextAnzahlN.getText().toString();
                double dblAnzahlN = Double.parseDouble(zahlAnzahlN);
                String zahlAnzahlK1 = editTextAnzahlK1.getText().toString();
                double dblAnzahlK1 = Double.parseDouble(zahlAnzahlK1);
                // The n+k−1 value is built first because the factorial loop needs a single upper
                // bound.
                double dblKlammerZähler = dblAnzahlN + dblAnzahlK1 - 1;
                double dblZähler = 1;

                for (int i = 1; i <= dblKlammerZähler; i++) {
                    dblZähler *= i;
                }

                double dblDifferenz = dblAnzahlN - 1;
                double dblKlammerNenner = 1;

                for (int i = 1; i <= dblDifferenz; i++) {
                    dblKlammerNenner *= i;
                }

                double dblKFakultät = 1;

                for (int i = 1; i <= dblAnzahlK1; i++) {
                    dblKFakultät *= i;
                }

                double dblNenner = dblKlammerNenner * dblKFakultät;
                double dblMöglichkeiten = dblZähler / dblNenner;
                String zahlErgebnis = String.valueOf(dblMöglichkeiten);
                textViewErgebnis.setText(zahlErgebnis);

            } else {

                textViewFehler.setText(getResources().getString(R.string.toast));
                new CountDownTimer(3000, 50) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        textViewFehler.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }

        // Computes n! / (k1! · k2! · k3! · k4!). Only n is required; each empty k field adds
        // nothing to the sum check and contributes a factor of 1. For example, n = 4, k1 = 2, k2 =
        // 2 and k3, k4 empty gives 24 / (2 · 2 · 1 · 1) = 6.0.
        if (radioButton1.isChecked() && radioButton5.isChecked()) {

            if ((editTextAnzahlN.length() > 0)) {

                String zahlAnzahlN = editTextAnzahlN.getText().toString();
                double dblAnzahlN = Double.parseDouble(zahlAnzahlN);
                double dblAnzahlK1;
                double dblAnzahlK2;
                double dblAnzahlK3;
                double dblAnzahlK4;

                // Empty k fields count as 0 here so they do not add to the sum compared against n
                // below.
                if ((editTextAnzahlK1.length() > 0)) {
                    String zahlAnzahlK1 = editTextAnzahlK1.getText().toString();
                    dblAnzahlK1 = Double.parseDouble(zahlAnzahlK1);
                } else {
                    dblAnzahlK1 = 0;
                }

                if ((editTextAnzahlK2.length() > 0)) {
                    String zahlAnzahlK2 = editTextAnzahlK2.getText().toString();
                    dblAnzahlK2 = Double.parseDouble(zahlAnzahlK2);
                } else {
                    dblAnzahlK2 = 0;
                }

                if ((editTextAnzahlK3.length() > 0)) {
                    String zahlAnzahlK3 = editTextAnzahlK3.getText().toString();
                    dblAnzahlK3 = Double.parseDouble(zahlAnzahlK3);
                } else {
                    dblAnzahlK3 = 0;
                }

                if ((editTextAnzahlK4.length() > 0)) {
                    String zahlAnzahlK4 = editTextAnzahlK4.getText().toString();
                    dblAnzahlK4 = Double.parseDouble(zahlAnzahlK4);
                } else {
                    dblAnzahlK4 = 0;
                }

                // Only a sum above n is refused. A smaller sum is still computed, for example n =
                // 5 with k1 = 2 alone gives 120 / 2 = 60.0.
                if (dblAnzahlK1 + dblAnzahlK2 + dblAnzahlK3 + dblAnzahlK4 > dblAnzahlN) {

                    textViewFehler.setText(getResources().getString(R.string.toastAnzahl));

                    new CountDownTimer(3000, 50) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                            textViewFehler.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {

                            textViewFehler.setVisibility(View.INVISIBLE);
                            // After the error all four k fields are cleared, not just the one that
                            // went over, so the user enters the split again from scratch.
                            editTextAnzahlK1.setText("");
                            editTextAnzahlK2.setText("");
                            editTextAnzahlK3.setText("");
                            editTextAnzahlK4.setText("");
                        }
                    }.start();

                } else {
                    double dblZähler = 1;

                    for (int i = 1; i <= dblAnzahlN; i++) {
                        dblZähler *= i;
                    }

                    // The k fields are read again because an empty one now becomes 1 instead of 0.
                    // Both give a factorial of 1, so the denominator is the same either way.
                    if ((editTextAnzahlK1.length() > 0)) {
                        String zahlAnzahlK1 = editTextAnzahlK1.getText().toString();
                        dblAnzahlK1 = Double.parseDouble(zahlAnzahlK1);
                    } else {
                        dblAnzahlK1 = 1;
                    }

                    double dblK1Fakultät = 1;

                    for (int i = 1; i <= dblAnzahlK1; i++) {
                        dblK1Fakultät *= i;
                    }

                    if ((editTextAnzahlK2.length() > 0)) {
                        String zahlAnzahlK2 = editTextAnzahlK2.getText().toString();
                        dblAnzahlK2 = Double.parseDouble(zahlAnzahlK2);
                    } else {
                        dblAnzahlK2 = 1;
                    }

                    double dblK2Fakultät = 1;

                    for (int i = 1; i <= dblAnzahlK2; i++) {
                        dblK2Fakultät *= i;
                    }

                    if ((editTextAnzahlK3.length() > 0)) {
                        String zahlAnzahlK3 = editTextAnzahlK3.getText().toString();
                        dblAnzahlK3 = Double.parseDouble(zahlAnzahlK3);
                    } else {
                        dblAnzahlK3 = 1;
                    }

                    double dblK3Fakultät = 1;

                    for (int i = 1; i <= dblAnzahlK3; i++) {
                        dblK3Fakultät *= i;
                    }

                    if ((editTextAnzahlK4.length() > 0)) {
                        String zahlAnzahlK4 = editTextAnzahlK4.getText().toString();
                        dblAnzahlK4 = Double.parseDouble(zahlAnzahlK4);
                    } else {
                        dblAnzahlK4 = 1;
                    }

                    double dblK4Fakultät = 1;

                    for (int i = 1; i <= dblAnzahlK4; i++) {
                        dblK4Fakultät *= i;
                    }

                    // Multiplying the four factorials before dividing means one division, but the
                    // denominator can exceed the double range on its own for large k.
                    double dblNenner = dblK1Fakultät * dblK2Fakultät * dblK3Fakultät * dblK4Fakultät;
                    double dblMöglichkeiten = dblZähler / dblNenner;
                    String zahlErgebnis = String.valueOf(dblMöglichkeiten);
                    textViewErgebnis.setText(zahlErgebnis);

                }

            } else {

                textViewFehler.setText(getResources().getString(R.string.toast));
                // Unlike the other empty-input paths, this one makes the error visible right away
                // and uses a timer whose only job is to hide it after three seconds.
                textViewFehler.setVisibility(View.VISIBLE);

                new CountDownTimer(3000, 3000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        textViewFehler.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        }
    }

    /**
     * super is not called, so the back key does not finish this screen; the menu activity is
     * started in front of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(intentMenü);
    }
}
