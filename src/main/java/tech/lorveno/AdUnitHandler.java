/*
 * Callbacks for an ad unit's init and load, given its type and id, and for errors reported by
 * data, ad id or message alone.
 */
package tech.lorveno;

/** The app's listener for interstitials and controller errors (WebAdController.adUnitHandler). */
public interface AdUnitHandler {
    void onInitSuccess(AdState.AdUnitType type, String adUnitId, InitResult result);

    void onInitFail(AdState.AdUnitType type, String adUnitId, String message);

    void onLoadStart(AdState.AdUnitType type, String adUnitId);

    void onLoadEnd(String adUnitId);

    void notifyError(String data, String message);

    void notifyInitError(String adId, String message);

    void reportError(String message);
}
