/*
 * Shows the menu and starts RechnerActivity when the Rechner button is pressed, reusing one intent
 * that onCreate builds before any click can arrive.
 */
package info.lanvilia.com.kombinatorik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

//Menü
public class MenuActivity extends AppCompatActivity {

    private Intent intentRechner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        //Deklarieren der Intents
        intentRechner = new Intent(getApplicationContext(), RechnerActivity.class);
    }

    /**
     * Reached from the layout's button, so it needs onCreate to have run first; until then
     * intentRechner is null.
     */
    public void onButtonRechnerClick(View view) {
        //Starten des Rechners
        startActivity(intentRechner);
    }

}
