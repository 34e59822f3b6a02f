/*
 * Displays a WebView that fills the activity and loads the URL carried in the launching intent's
 * url extra. Companion.start builds that intent, so the page must be opened through it or with the
 * same extra.
 */
package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a web page in a WebView.
 */
public class OnlineCustomerServiceWebViewActivity extends Activity {
    static final String EXTRA_URL = "url";
    /**
     * A static holder, so callers write OnlineCustomerServiceWebViewActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static final class Companion {
        /** opens the page at that URL */
        public void start(Activity activity, String url) {
            activity.startActivity(new Intent(activity, OnlineCustomerServiceWebViewActivity.class)
                    .putExtra(EXTRA_URL, url));
        }
    }
}
