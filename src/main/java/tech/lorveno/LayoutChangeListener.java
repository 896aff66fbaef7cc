/*
 * Watches layout changes of the MraidView it is registered on. When the configuration orientation
 * differs from the last one seen, it stores the new value and asks the bridge to send the updated
 * orientation. Because the value is compared with lastOrientation, layout changes that do not
 * rotate the screen send nothing.
 */
package tech.lorveno;

import android.util.Log;
import android.view.View;

class LayoutChangeListener implements View.OnLayoutChangeListener {

    final MraidView host;

    LayoutChangeListener(final MraidView host) {
        this.host = host;
    }

    @Override
    public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        if (v instanceof MraidView) {
            final int newOrientation = host.getContext().getResources().getConfiguration().orientation;

            if (host.lastOrientation != newOrientation) {
                if (TagLogger.isLogLevelEnabled(Log.DEBUG)) {
                    MraidView.logger.d(String.format("Detected change in orientation to %s", new DeviceHelper(host.getContext()).getScreenInfo().getOrientation()));
                }

                host.lastOrientation = newOrientation;
                host.mraidBridge.updateOrientation();
            }
        }
    }

}
