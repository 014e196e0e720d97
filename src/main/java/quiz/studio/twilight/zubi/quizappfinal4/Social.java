package quiz.studio.twilight.zubi.quizappfinal4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Twitter page, started by the menu's twitterLink. The menu finishes when it starts this screen,
 * so back starts it again.
 */
public class Social extends Activity {

    private WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebview = new WebView(this);
        mWebview.getSettings().setJavaScriptEnabled(true);
        // Links open here rather than in a browser.
        mWebview.setWebViewClient(new WebViewClient());
        setContentView(mWebview);
        mWebview.loadUrl(pageUrl());
    }

    String pageUrl() {
        return "https://twitter.com/";
    }

    public void onBackPressed() {
        startActivity(new Intent(this, MainCatgrz.class));
        finish();
    }
}
