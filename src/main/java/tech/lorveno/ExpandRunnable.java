/*
 * Expands an MRAID view by launching MRAIDExpandedActivity with size, orientation and immersive
 * flag as extras, and refuses with an error in the expanded, hidden and loading states. Without a
 * URL the current view itself is detached from its layout; with a URL it stays in place and only
 * the URL is added to the intent.
 */
package tech.lorveno;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.verizon.ads.webview.MRAIDExpandedActivity;

class ExpandRunnable implements Runnable {

    final MraidView.MraidBridge bridge;
    final MraidView.ExpandProperties properties;

    ExpandRunnable(final MraidView.MraidBridge bridge, final MraidView.ExpandProperties properties) {
        this.bridge = bridge;
        this.properties = properties;
    }

    @Override
    public void run() {
        if (TextUtils.equals(bridge.state, "expanded") ||
                TextUtils.equals(bridge.state, "hidden") ||
                TextUtils.equals(bridge.state, "loading")) {
            bridge.sendError(String.format("Cannot expand in current state<%s>", bridge.state),
                    "expand");
            return;
        }

        final Intent intent = new Intent(bridge.view.getContext(), MRAIDExpandedActivity.class);
        // A view cannot be put into an Intent, so it goes into the shared webViewCache and only
        // the returned id is passed as the extra.
        intent.putExtra("webview_cached_id", MraidView.webViewCache.put(bridge.view, 5000L));
        intent.putExtra("expand_width", properties.width);
        intent.putExtra("expand_height", properties.height);
        intent.putExtra("orientation", properties.orientation);
        intent.putExtra("immersive", bridge.view.immersive);

        if (TextUtils.isEmpty(properties.url)) {
            // From resized, the parent recorded earlier is kept rather than overwritten, and the
            // translation is reset to 0 once the view is detached.
            if (TextUtils.equals(bridge.state, "resized")) {
                // Undo the resize before expanding
                bridge.undoResize();
                ActivityUtils.removeFromParent(bridge.view);
                bridge.view.setTranslationX(0);
                bridge.view.setTranslationY(0);
            } else {
                final ViewParent viewParent = bridge.view.getParent();
                if ((viewParent instanceof ViewGroup) == false) {
                    MraidView.logger.e("WebView parent is not a ViewGroup. Expansion cannot proceed.");
                    bridge.sendError("Unable to expand", "expand");
                    return;
                }
                // Recorded so that CollapseRunnable can re-add the view to this parent with these
                // layout params.
                bridge.view.originalParent = (ViewGroup) viewParent;
                bridge.view.originalLayoutParams = bridge.view.getLayoutParams();

                ActivityUtils.removeFromParent(bridge.view);
            }
        } else {
            intent.putExtra("url", properties.url);
        }

        bridge.view.getContext().startActivity(intent);
    }

}
