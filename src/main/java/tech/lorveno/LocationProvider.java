/*
 * Asks the network provider for one location and delivers it to the listener on the main thread.
 */
package tech.lorveno;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

/** Gets one location fix from the network provider. */
class LocationProvider {
    interface LocationListener {
        void onLocationChanged(Location location);
    }

    static void requestLocation(Context context, LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Needs a location permission; without one the platform throws SecurityException.
        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener::onLocationChanged, Looper.getMainLooper());
    }
}
