package quiz.studio.twilight.zubi.quizappfinal4;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Math category screen. Progress flags in the "MyData" preferences decide which of the three
 * stages open; each open stage starts Heart with a "choice" extra.
 */
public class Catgrz extends Activity {

    //declaring unlock stage to be checked
    public int ALERT_DIALOG1;

    public ImageButton btnavgunlok, btnmstrunlok;
    MediaPlayer mp;
    /**
     * Back-press state: 2 means the next press only warns, 0 means the next press leaves. It
     * returns to 2 three seconds after a warning.
     */
    public volatile int backCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catgrz);

        mp = MediaPlayer.create(this, R.raw.btnsound1);

        SharedPreferences lockedavg = getSharedPreferences("MyData", MODE_PRIVATE);
        // -1 comes back when the key was never written, so a fresh install keeps this stage
        // locked. The stage opens only at exactly 4.
        final int lockavg = lockedavg.getInt("unlockavgnbr", -1);
        if (lockavg == 4) {

            ( (ImageButton) findViewById(R.id.imageButton5))
                    .setImageResource(R.drawable.avgbtngkunlk);

            //saving the unlocked stage to MyData1
            SharedPreferences clearedavg = getSharedPreferences("MyData1", MODE_PRIVATE);
            SharedPreferences.Editor editorclearedavg = clearedavg.edit();
            // Copies the unlock into "MyData1". It is written again every time this screen is
            // created while the stage is open.
            editorclearedavg.putInt("unlockavgnbr", 4);
            editorclearedavg.commit();

        }
        SharedPreferences lockedmstr = getSharedPreferences("MyData", MODE_PRIVATE);
        // Same rule as the stage above, but this stage opens only at exactly 5.
        final int lockmstr = lockedmstr.getInt("unlockmstrnbr", -1);

        if (lockmstr == 5) {

            ( (ImageButton) findViewById(R.id.imageButton6))
                    .setImageResource(R.drawable.mstrbtngkunlk);

            //saving the unlocked stage to MyData1
            SharedPreferences clearedmstr = getSharedPreferences("MyData1", MODE_PRIVATE);
            SharedPreferences.Editor editorclearedmstr = clearedmstr.edit();
            // Stored under "unlockavgmstr", not the key it was read from. Anything reading
            // "MyData1" must use this name.
            editorclearedmstr.putInt("unlockavgmstr", 5);
            editorclearedmstr.commit();
        }
    }

    //=======================   BUTTONS CLICK LISTENERS   ======================================
    //===========  This method is used to detect onClick Event on Buttons   ====================
    public void onClickJunr(View v) {
        mp.start();

        Bundle b = new Bundle();
        Intent intent = new Intent(this, Heart.class);
        // The value 1 selects this screen's first stage; the next two stages send 2 and 3.
        b.putInt("choice", 1);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    public void onClickAvg(View v) {
        mp.start();

        //check stage is unlock to be clicked

        SharedPreferences lockedavg = getSharedPreferences("MyData", MODE_PRIVATE);
        // Read again on each click, so progress saved while this screen stayed open still counts.
        int lockavg = lockedavg.getInt("unlockavgnbr", -1);
        if (lockavg == 4) {
            //intent if stage is pass
            Bundle b = new Bundle();
            Intent intent = new Intent(this, Heart.class);
            b.putInt("choice", 2);
            intent.putExtras(b);
            startActivity(intent);
            finish();

        }
        //dialog show if stage is locked
        else {
            // The same dialog appears whatever id is passed, because onCreateDialog builds it the
            // same way for every id.
            ALERT_DIALOG1 = 2;
            showDialog(ALERT_DIALOG1);
        }
    }

    public void onClickMstr(View v) {
        mp.start();


        //check stage is unlock to be clicked

        SharedPreferences lockedmstr = getSharedPreferences("MyData", MODE_PRIVATE);
        int lockmstr = lockedmstr.getInt("unlockmstrnbr", -1);
        if (lockmstr == 5) {
            //intent if stage is pass
            Bundle b = new Bundle();
            Intent intent = new Intent(this, Heart.class);
            b.putInt("choice", 3);
            intent.putExtras(b);
            startActivity(intent);
            finish();

        }
        //dialog show if stage is locked
        else {
            ALERT_DIALOG1 = 2;
            showDialog(ALERT_DIALOG1);
        }
    }

    //================================            DIALOG1             ============================
    //======================       This method is used to show text when you click the locked button  ==========
    //================================      ALLOW/DENY ACCESS        =============================

    protected android.app.Dialog onCreateDialog(int id) {
        android.app.Dialog alertDialog = null;
        // showDialog creates this once per id and reuses it on later calls.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
        builder.setMessage("Please! Clear first prior stages ")
                .setTitle("Sorry")
                .setIcon(R.drawable.lokmstr)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The dialog is not cancelable, so only this button closes it.
                    public void onClick(DialogInterface dialog, int id) {
                        mp.start();

                        dialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        if (alertDialog == null) {
            alertDialog = super.onCreateDialog(id);
        }
        // A transparent window background lets only the themed content show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return alertDialog;
    }

    //================= this method is to back to Previous Catgry Activity=====================
    public void onClickBack(View v) {
        mp.start();
        startActivity(new Intent(this, MainCatgrz.class));
        finish();
    }

    //This thread waits 3 seconds and then resets backCount,
    //so a second back press within that time exits
    class BackPressResetThread extends Thread {

        @Override
        public void run() {
            try {
                // Sleeps on its own thread, so the UI stays responsive during the 3000 ms window.
                sleep(3000);
                backCount = 2;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // this method is called when the back key is pressed
    public void onBackPressed() {
        // The first press warns and starts the timer. A press while backCount is 0 goes to the
        // default handling, which finishes this activity.
        if (backCount == 2) {
            Toast.makeText(getBaseContext(), "press again to exit",Toast.LENGTH_SHORT).show();
            backCount = 0;
            //this thread is used to make sleep time
            //in this time 2nd key on back button is pressed, so i could count to check.
            new BackPressResetThread().start();
        } else if (backCount == 0) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }
}
