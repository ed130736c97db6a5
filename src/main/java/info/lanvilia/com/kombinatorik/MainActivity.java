package info.lanvilia.com.kombinatorik;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

//Hauptklasse
public class MainActivity extends AppCompatActivity {

    private Intent MenuActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The timer starts before MenuActivity is assigned; this works because onFinish runs three
        // seconds later, after onCreate has returned.
        begrüßeUser();
        //Deklarieren der Intents
        MenuActivity = new Intent(getApplicationContext(), info.lanvilia.com.kombinatorik.MenuActivity.class);

    }

    private void begrüßeUser(){
        // Keeps the welcome screen for three seconds, then opens the menu.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onFinish() {
                //Starten des Menüs
                startActivity(MenuActivity);
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

}
