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
 * General knowledge category screen. It uses the same stage rules as the math screen, but with its
 * own preference keys, choices 11, 22 and 33, and Heart1 as the target.
 */
public class Catgrz1 extends Activity {
    //declaring unlock stage to be checked
    public int ALERT_DIALOG1;

    public ImageButton btnavgunlok, btnmstrunlok;
    MediaPlayer mp;
    /**
     * Back-press state: 2 means the next press only warns, 0 means the next press leaves. It
     * returns to 2 three seconds after a warning.
     */
    public volatile int backCount = 2;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catgrz1);

        mp = MediaPlayer.create(this, R.raw.btnsound1);
        //checking if avg button is locked or unlock
        SharedPreferences lockedavg = getSharedPreferences("MyData", MODE_PRIVATE);
        // -1 comes back when the key was never written, so a fresh install keeps this stage
        // locked. The stage opens only at exactly 4.
        int lockavg = lockedavg.getInt("unlockavgnbr1", -1);
        if (lockavg == 4) {

            ((ImageButton) findViewById(R.id.imageButton5))
                    .setImageResource(R.drawable.avgbtngkunlk);

            //saving the unlocked stage to MyData1
            SharedPreferences clearedavg = getSharedPreferences("MyData1", MODE_PRIVATE);
            SharedPreferences.Editor editorclearedavg = clearedavg.edit();
            // The copy in "MyData1" uses "unlockavgnbr11", a different key from the one read. It
            // is rewritten on every creation while the stage is open.
            editorclearedavg.putInt("unlockavgnbr11", 4);
            editorclearedavg.commit();

        }
        SharedPreferences lockedmstr = getSharedPreferences("MyData", MODE_PRIVATE);
        // This stage opens only at exactly 5, read from "unlockmstrnbr1".
        int lockmstr = lockedmstr.getInt("unlockmstrnbr1", -1);
        if (lockmstr == 5) {
            //unlock the mstr button
            ((ImageButton) findViewById(R.id.imageButton6))
                    .setImageResource(R.drawable.mstrbtngkunlk);
            //saving the unlocked stage to MyData1
            SharedPreferences clearedmstr = getSharedPreferences("MyData1", MODE_PRIVATE);
            SharedPreferences.Editor editorclearedmstr = clearedmstr.edit();
            // Stored as "unlockavgmstr11" in "MyData1". Readers of that file must use this name.
            editorclearedmstr.putInt("unlockavgmstr11", 5);
            editorclearedmstr.commit();

        }
    }


    //==================== BUTTONS CLICK LISTENER FOR LEVEL 1,2,3 ================================

    //This method is used to detect click event on layout and perform actions
    public void onClickJunr(View v) {
        mp.start();


        //intent to jnr/mstr/avg catgry
        Bundle b = new Bundle();
        Intent intent = new Intent(this, Heart1.class);
        // 11, 22 and 33 tell Heart1 which stage of this category to load.
        b.putInt("choice", 11);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    public void onClickAvg(View v) {
        mp.start();

        //check stage is unlock to be clicked
        SharedPreferences lockedavg = getSharedPreferences("MyData", MODE_PRIVATE);
        // Read again on each click, so progress saved while this screen stayed open still counts.
        int lockavg = lockedavg.getInt("unlockavgnbr1", -1);
        if (lockavg == 4) {
            //unlock the avg button
            ((ImageButton) findViewById(R.id.imageButton5))
                    .setImageResource(R.drawable.avgbtngkunlk);

            //intent if stage is pass
            Bundle b = new Bundle();
            // The image change above is short-lived, because finish() follows right after this
            // start.
            Intent intent = new Intent(this, Heart1.class);
            b.putInt("choice", 22);
            intent.putExtras(b);
            startActivity(intent);
            finish();
        }
        //dialog show if stage is locked
        else {
            // The same dialog appears whatever id is passed. showDialog reuses it after the first
            // creation.
            ALERT_DIALOG1 = 2;
            showDialog(ALERT_DIALOG1);
        }
    }

    public void onClickMstr(View v) {
        mp.start();


        //check stage is unlock to be clicked
        SharedPreferences lockedmstr = getSharedPreferences("MyData", MODE_PRIVATE);
        int lockmstr = lockedmstr.getInt("unlockmstrnbr1", -1);
        if (lockmstr == 5) {
            //unlock the mstr button
            ((ImageButton) findViewById(R.id.imageButton6))
                    .setBackgroundResource(R.drawable.mstrbtngkunlk);

            //intent if stage is pass
            Bundle b = new Bundle();
            Intent intent = new Intent(this, Heart1.class);
            b.putInt("choice", 33);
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
        // Built the same way for every id. Not cancelable, so only OK closes it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
        builder.setMessage("Please! Clear first prior stages ")
                .setTitle("Sorry")
                .setIcon(R.drawable.lokmstr)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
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

    //================== This method used to back to previous Level1 screen===========================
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
