package quiz.studio.twilight.zubi.quizappfinal4;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main menu. It opens the math (Catgrz) or general knowledge (Catgrz1) category, the social and
 * rating screens, or the home screen.
 */
public class MainCatgrz extends Activity {

    public static boolean check = true;
    private WebView mWebview;
    /**
     * Static, so it outlives this activity. It is replaced and reloaded each time onCreate runs.
     */
    public static InterstitialAd interstitial;
    public volatile int backCount = 2;

    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_catgrz);
        mp = MediaPlayer.create(this, R.raw.btnsound1);
        //this is used to refer Ad network to be displayed
        interstitial = new InterstitialAd(this);

        //giving ad unit id to the add network to connect to the admob and show ads
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Loading runs in the background, so the ad cannot be shown until it has finished.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    //===============================BUTTONS ON CLICK LISTENERS====================================

    public void onClickGK(View v) {

        mp.start();
        //used to switch from main category to the Gk level 1
        startActivity(new Intent(this, Catgrz1.class));
        finish();
    }

    public void onClickMath(View v) {
        mp.start();
        //used to switch from main category to the maths level 1
        startActivity(new Intent(this, Catgrz.class));
        finish();
    }

    //this method is used to close whole App
    public void exitButton(View v) {
        mp.start();
        // Brings up the home screen and finishes this activity. The app process itself is not
        // ended.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    //==============================    Social Networks         ===================================

    public void faceBookLink(View v) {
        // Finishing here takes the menu off the back stack, so the social screen needs its own
        // route back.
        startActivity(new Intent(this, SocialFb.class));
        finish();
    }

    public void twitterLink(View v) {
        startActivity(new Intent(this, Social.class));
        finish();
    }

    public void RateUs(View v) {
        startActivity(new Intent(this, rateUs.class));
        finish();
    }

    //This thread waits 3 seconds and then resets backCount,
    //so a second back press within that time exits
    class BackPressResetThread extends Thread {

        @Override
        public void run() {
            try {
                sleep(3000);
                backCount = 2;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // this method is called when the back key is pressed
    public void onBackPressed() {
        // The first press warns and starts the timer. A press within 3000 ms, while backCount is
        // 0, goes to the default handling and closes the menu.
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
