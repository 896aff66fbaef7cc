package tech.lorveno;

import android.location.Location;

/**
 * Location listener that turns a location update into MoatParams for one ad unit id and sends them
 * as a successful tracking result.
 */
class LocationCallbackAdapter implements LocationProvider.LocationListener {
    final WebEventListener webClient;
    final String adUnitId;

    LocationCallbackAdapter(WebEventListener webClient, String adUnitId) {
        this.webClient = webClient;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onLocationChanged(Location location) {
        MoatParams params = webClient.controller.createMoatParams(adUnitId, location);
        // The params' string form is sent as the result id, with success true and no error or
        // extra data.
        webClient.controller.sendTrackingResult(params.toString(), true, null, null);
    }
}
