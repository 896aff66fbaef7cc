/*
 * Receives events and data for an ad type. One notifyEvent overload carries only raw data; the
 * other carries an ad id, an event name and extra JSON.
 */
package tech.lorveno;

import org.json.JSONObject;

/** The app's listener for one ad type (see WebAdController.setAdListener). */
public interface AdListener {
    void notifyEvent(AdState.AdUnitType type, String data);

    void notifyEvent(AdState.AdUnitType type, String adId, String event, JSONObject extData);

    void notifyData(AdState.AdUnitType type, String data);
}
