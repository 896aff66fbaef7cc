/*
 * Detaches the bridge's web view from its parent and finishes the hosting activity when it is the
 * MRAID expanded activity. It then tells the web view listener to resize, unless the view is an
 * interstitial.
 */
package tech.lorveno;

import android.app.Activity;

import com.verizon.ads.webview.MRAIDExpandedActivity;

class CloseExpandedRunnable implements Runnable {

    final MraidView.MraidBridge bridge;

    CloseExpandedRunnable(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ActivityUtils.removeFromParent(bridge.view);
        final Activity activity = ActivityUtils.getActivity(bridge.view);
        if (activity instanceof MRAIDExpandedActivity) {
            activity.finish();
        }

        if (!(bridge.view instanceof MraidView.InterstitialMraidView)) {
            bridge.view.getWebViewListener().onResize();
        }
    }

}
