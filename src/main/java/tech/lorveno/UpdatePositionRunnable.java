/*
 * Reads the view's current position from the bridge and, when it is not null, either forwards it
 * to the script or uses it to detect that the ad now has a size.
 */
package tech.lorveno;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePositionRunnable implements Runnable {

    final MraidView.MraidBridge bridge;

    UpdatePositionRunnable(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        final JSONObject newPosition = bridge.getCurrentPosition();

        if (newPosition != null) {
            // Once the bridge is ready, the position is wrapped as {"currentPosition": ...} for
            // setPositions, unless position updates are suspended.
            if (bridge.ready) {
                if (!bridge.positionUpdatesSuspended) {
                    try {
                        final JSONObject positionsDict = new JSONObject();
                        positionsDict.put("currentPosition", newPosition);
                        bridge.view.callJavascript("MmJsBridge.mraid.setPositions", positionsDict);
                    } catch (final JSONException e) {
                        MraidView.logger.e("Error creating json object in setCurrentPosition");
                    }
                }
            } else {
                // Before the bridge is ready, a missing width or height counts as 0: for example,
                // 320 by 0 is ignored, while 320 by 50 marks the size known and calls onSizeKnown.
                final int adWidth = newPosition.optInt("width", 0);
                final int adHeight = newPosition.optInt("height", 0);

                if ((adWidth > 0) && (adHeight > 0)) {
                    bridge.sizeKnown = true;
                    bridge.onSizeKnown();
                }
            }
        }
    }

}
