package info.lanvilia.com.kombinatorik;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

//Hauptklasse
public class MainActivity extends AppCompatActivity {

    private Intent intentMenü;
    private CountDownTimer begrüßungsTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The timer starts before intentMenü is assigned; this works because onFinish runs three
        // seconds later, after onCreate has returned.
        begrüßeUser();
        //Deklarieren der Intents
        intentMenü = new Intent(getApplicationContext(), MenuActivity.class);

    }

    private void begrüßeUser(){
        // Keeps the welcome screen for three seconds, then opens the menu. onDestroy cancels it.
        begrüßungsTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onFinish() {
                //Starten des Menüs
                startActivity(intentMenü);
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    //Beim Zurück oder Drehen öffnet nur die neue Begrüßung das Menü
    @Override
    protected void onDestroy() {
        super.onDestroy();
        begrüßungsTimer.cancel();
    }

}
