/*
 * Parses the script's JSON request and hands the WebView to viewability tracking, with an adapter
 * that holds the success and fail function names.
 */
package tech.lorveno;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts viewability tracking of a WebView and reports to the script's "success"/"fail" functions. */
class TrackingManager {
    void start(String params, WebEventListener.TrackingResultCallback callback, WebView webView) throws JSONException {
        // Malformed params throw before tracking starts. Missing function names become empty
        // strings, which callScript ignores.
        JSONObject json = new JSONObject(params);
        ViewabilityService.startTracking(webView, new TrackingCallbackAdapter(this, callback, json.optString("success"), json.optString("fail")));
    }
}
