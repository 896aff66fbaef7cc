/*
 * Sends the given MRAID state string to the script together with the view's current position from
 * the bridge, so the state and the geometry arrive in one call.
 */
package tech.lorveno;

import org.json.JSONObject;

class SetStateRunnable implements Runnable {

    final MraidView.MraidBridge bridge;
    final String state;

    SetStateRunnable(final MraidView.MraidBridge bridge, final String state) {
        this.bridge = bridge;
        this.state = state;
    }

    @Override
    public void run() {
        final JSONObject currentPositions = bridge.getCurrentPosition();
        bridge.view.callJavascript("MmJsBridge.mraid.setState", state, currentPositions);
    }

}
