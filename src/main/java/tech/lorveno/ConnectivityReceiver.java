/*
 * BroadcastReceiver that, on each broadcast, reports the current network type to the controller as
 * wifi, 3g or none.
 */
package tech.lorveno;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {
    final WebAdController controller;

    ConnectivityReceiver(WebAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the controller is in any state other than Ready are
        // ignored, and no type is sent.
        if (controller.controllerState == AdState.ControllerState.Ready) {
            String type = "none";
            // Wi-Fi is checked first, so a device with both connections reports wifi. Any mobile
            // connection is reported as 3g.
            if (NetworkUtils.isWifiConnected(context)) {
                type = "wifi";
            } else if (NetworkUtils.isMobileConnected(context)) {
                type = "3g";
            }
            controller.setConnectionType(type);
        }
    }
}
