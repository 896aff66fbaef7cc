/*
 * Returns an expanded or resized MRAID view to its default inline placement, or switches an
 * interstitial to hidden, and then hides the close indicator; nothing at all happens while the
 * state is loading. An expanded view first has its expanded activity finished. When an original
 * parent was recorded, the view is moved back into it with the saved layout params and
 * translation, and those saved fields are cleared so the next expand or resize records fresh ones.
 */
package tech.lorveno;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.verizon.ads.webview.MRAIDExpandedActivity;

class CollapseRunnable implements Runnable {

    final MraidView.MraidBridge bridge;

    CollapseRunnable(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (!TextUtils.equals("loading", bridge.view.mraidBridge.state)) {
            if (bridge.view.interstitial) {
                bridge.view.mraidBridge.setState("hidden");
            } else {
                // In the default state there is nothing to undo, so only the indicator and
                // listener steps below run.
                if (TextUtils.equals("expanded", bridge.view.mraidBridge.state) ||
                        TextUtils.equals("resized", bridge.view.mraidBridge.state)) {

                    if (TextUtils.equals("expanded", bridge.view.mraidBridge.state)) {
                        final Activity activity = ActivityUtils.getActivity(bridge.view);
                        if (activity instanceof MRAIDExpandedActivity) {
                            activity.finish();
                        }

                        if (bridge.view instanceof MraidView.InterstitialMraidView) {
                            ((MraidView.InterstitialMraidView) bridge.view).onCollapsed();
                        }
                    }

                    // Put the view back into the parent it had before expanding or resizing
                    if (bridge.view.originalParent != null) {
                        // This is checked here because the state only becomes default further
                        // down; after that, this resize could no longer be detected and undone.
                        if (TextUtils.equals("resized", bridge.view.mraidBridge.state)) {
                            bridge.undoResize();
                        }

                        ActivityUtils.removeFromParent(bridge.view);

                        final Activity parentActivity = ActivityUtils.getActivity(bridge.view.originalParent);
                        // The cast below requires the view's context to be a
                        // MutableContextWrapper; pointing it back at the original parent's
                        // activity matches the place where the view is re-added. When no activity
                        // is found, the view stays detached, yet the saved fields are still
                        // cleared.
                        if (parentActivity != null) {
                            ((MutableContextWrapper) bridge.view.getContext()).setBaseContext(parentActivity);

                            if (bridge.view.originalTranslation != null) {
                                bridge.view.setTranslationX(bridge.view.originalTranslation.x);
                                bridge.view.setTranslationY(bridge.view.originalTranslation.y);
                            }

                            bridge.view.originalParent.addView(bridge.view, bridge.view.originalLayoutParams);
                        }

                        bridge.view.originalParent = null;
                        bridge.view.resizeContainer = null;
                        bridge.view.originalLayoutParams = null;
                        bridge.view.originalTranslation = null;
                    }

                    bridge.view.mraidBridge.setState("default");
                }
            }

            bridge.view.closeIndicator.setVisibility(View.GONE);

            // Interstitial views do not notify the listener
            if (!(bridge.view instanceof MraidView.InterstitialMraidView)) {
                bridge.view.getWebViewListener().onReady();
            }
        }
    }

}
