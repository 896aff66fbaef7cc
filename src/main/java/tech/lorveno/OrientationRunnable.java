/*
 * Applies the bridge's requested orientation to the hosting activity, but only for interstitials
 * or for views in the expanded state; an inline view in any other state is left untouched. When
 * the activity is not an OrientableActivity, the script gets a setOrientationProperties error
 * instead.
 */
package tech.lorveno;

import android.app.Activity;

class OrientationRunnable implements Runnable {

    final MraidView.MraidBridge bridge;

    OrientationRunnable(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.view.interstitial || bridge.state.equals("expanded")) {
            final Activity activity = ActivityUtils.getActivity(bridge.view);
            if (activity instanceof OrientableActivity) {
                ((OrientableActivity) activity).applyOrientation(bridge.requestedOrientation);
            } else {
                bridge.sendError("Cannot apply requested orientation.",
                        "setOrientationProperties");
            }
        }
    }

}
