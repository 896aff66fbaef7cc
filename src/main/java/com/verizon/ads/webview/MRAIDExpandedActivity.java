/*
 * Hosts an expanded MRAID view: either one handed over from another screen, or a new one for a
 * URL. onCreate takes or creates the view and sizes it with toPixels. It then applies orientation
 * and system UI flags. Only a handed-over view gets onExpanded, once it is in place.
 */
package com.verizon.ads.webview;

import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import tech.lorveno.MraidView;
import tech.lorveno.OrientableActivity;
import tech.lorveno.SystemUiFlags;

/**
 * Shows an MRAID view expanded: the view handed over by the Intent's "webview_cached_id", or a new
 * one for its "url", at "expand_width" x "expand_height" dp (-1 fills the screen), in its
 * "orientation", and with "immersive" without the system bars.
 */
public class MRAIDExpandedActivity extends OrientableActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        final MraidView view;
        if (url == null) {
            // Ids are issued from 1, so the default 0 matches no handed-over view. The view was
            // built on a MutableContextWrapper; rebasing it on this activity makes getActivity and
            // getInitialState see the expanded activity.
            view = (MraidView) MraidView.webViewCache.take(intent.getIntExtra("webview_cached_id", 0));
            ((MutableContextWrapper) view.getContext()).setBaseContext(this);
        } else {
            // A new view gets no app listener. Because it is created on this activity,
            // getInitialState gives it the "expanded" state.
            view = new MraidView(new MutableContextWrapper(this), null);
            view.loadUrl(url);
        }
        setContentView(view, new FrameLayout.LayoutParams(toPixels(intent.getIntExtra("expand_width", -1)),
                toPixels(intent.getIntExtra("expand_height", -1)), Gravity.CENTER));
        applyOrientation(intent.getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        getWindow().getDecorView().setSystemUiVisibility(SystemUiFlags.getFlags(intent.getBooleanExtra("immersive", false)));
        if (url == null) {
            view.onExpanded();
        }
    }

    private int toPixels(final int dp) {
        // Example: 300 dp at density 2.0 gives 600 px, while 0 or -1 gives MATCH_PARENT.
        return dp > 0 ? Math.round(dp * getResources().getDisplayMetrics().density) : FrameLayout.LayoutParams.MATCH_PARENT;
    }

}
