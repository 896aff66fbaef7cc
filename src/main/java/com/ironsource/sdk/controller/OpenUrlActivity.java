/*
 * Shows a web page in a WebView that fills the activity, and can keep the system bars hidden while
 * it does. onCreate builds the view and reads the "immersive" flag. In immersive mode it registers
 * a SystemUiVisibilityListener on the decor view and runs the hide task once, all before the page
 * starts loading. The static accessors give code outside the class the activity's handler, hide
 * task and immersive flag.
 */
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tech.lorveno.SystemUiHideTask;
import tech.lorveno.SystemUiVisibilityListener;

/**
 * Shows the page at the Intent's "url" extra full screen; with the "immersive" extra the system
 * bars are kept hidden.
 */
public class OpenUrlActivity extends Activity {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SystemUiHideTask hideTask = new SystemUiHideTask(this);
    private boolean immersive;

    public static boolean isImmersive(OpenUrlActivity activity) {
        return activity.immersive;
    }

    public static Handler getHandler(OpenUrlActivity activity) {
        return activity.handler;
    }

    public static SystemUiHideTask getHideTask(OpenUrlActivity activity) {
        return activity.hideTask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Pages and their redirects stay in this WebView
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing extra reads as false, so the bars stay as they are unless the caller asks.
        immersive = getIntent().getBooleanExtra("immersive", false);
        if (immersive) {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
            hideTask.run();
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
