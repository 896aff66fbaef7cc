/*
 * Receives the controller script's calls on WebView's bridge thread. Each method parses the JSON
 * payload there and posts a task carrying the extracted values to the main thread, so parse errors
 * surface to the script while effects run later, in posting order. Missing or JSON-null strings
 * become Java null through str, while missing numbers and flags default to 0 and false through
 * optInt and optBoolean. adData alone checks state before posting. getLocation skips the UI queue
 * entirely.
 */
package tech.lorveno;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the controller script calls (as "Android"). Each method takes the JSON string the script
 * passes and posts its task to the UI thread; bad JSON throws back to the script.
 */
public class WebEventListener {
    /**
     * The controller whose handler, listeners and script functions the posted tasks use.
     */
    final WebAdController controller;

    WebEventListener(WebAdController controller) {
        this.controller = controller;
    }

    /** Passes a viewability tracking result to the script's function. */
    class TrackingResultCallback {
        /**
         * Quotes the message as a JavaScript string. An empty function name makes callScript drop
         * the call.
         */
        void onResult(boolean success, String function, String message) {
            Logger.debug(controller.tag, "tracking result " + success + ": " + message);
            controller.callScript(function, JSONObject.quote(message));
        }
    }

    private void post(Runnable task) {
        controller.uiHandler.post(task);
    }

    /**
     * isNull is true for a missing key or JSON null, so both give Java null. Any other value comes
     * back as its string form, so the number 5 gives "5".
     */
    private static String str(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * Compares "adType" against each constant's toString, ignoring case. A missing or unknown type
     * gives null, which callers pass on as the type.
     */
    private static AdState.AdUnitType type(JSONObject json) {
        for (AdState.AdUnitType type : AdState.AdUnitType.values()) {
            if (type.toString().equalsIgnoreCase(json.optString("adType"))) {
                return type;
            }
        }
        return null;
    }

    @JavascriptInterface
    public void controllerReady(String json) {
        // The payload is ignored. Readiness is set on the UI thread, in order with the tasks
        // posted before it.
        post(() -> controller.controllerState = AdState.ControllerState.Ready);
    }

    @JavascriptInterface
    public void onRVInitSuccess(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // numOfAds and adType are required: getString throws when either is missing, before
        // anything is posted. adId may be absent.
        post(new RewardedVideoInitTask(this, new InitResult(o.getString("numOfAds")), o.getString("adType"), str(o, "adId")));
    }

    @JavascriptInterface
    public void onRVInitFail(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        post(new RewardedVideoInitFailTask(this, str(o, "message"), str(o, "adId")));
    }

    @JavascriptInterface
    public void onRVShowFail(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        post(new RewardedVideoShowFailTask(this, str(o, "message"), str(o, "adId")));
    }

    /** Credits for a rewarded video or the offerwall; the JSON itself names the script's answer functions. */
    @JavascriptInterface
    public void adCredited(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // Only adType is required. A missing amount or total becomes 0 and missing flags become
        // false. The raw JSON travels too, since it names the script functions to answer.
        post(new OfferWallCreditTask(this, o.getString("adType"), str(o, "placement"), o.optInt("amount"),
                o.optBoolean("credited"), o.optInt("total"), o.optBoolean("totalFlag"), str(o, "timestamp"),
                str(o, "appKey"), str(o, "userId"), json));
    }

    @JavascriptInterface
    public void onInterstitialInitSuccess(String json) throws JSONException {
        // A missing adId passes null.
        post(new InterstitialInitSuccessTask(this, str(new JSONObject(json), "adId")));
    }

    @JavascriptInterface
    public void onInterstitialInitFail(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        post(new InterstitialInitFailTask(this, str(o, "message"), str(o, "adId")));
    }

    @JavascriptInterface
    public void onInterstitialLoad(String json) throws JSONException {
        post(new InterstitialLoadTask(this, str(new JSONObject(json), "adId")));
    }

    @JavascriptInterface
    public void onOfferWallInitSuccess(String json) {
        // The payload is never parsed, so any string succeeds, even invalid JSON. The same holds
        // for resetData, disableFileAccess and allowMixedContent.
        post(new OfferWallInitSuccessTask(this));
    }

    @JavascriptInterface
    public void onOfferWallInitFail(String json) throws JSONException {
        post(new OfferWallInitFailTask(this, str(new JSONObject(json), "message")));
    }

    @JavascriptInterface
    public void onOfferWallShowSuccess(String json) throws JSONException {
        post(new OfferWallShowSuccessTask(this, str(new JSONObject(json), "placement")));
    }

    @JavascriptInterface
    public void onOfferWallShowFail(String json) throws JSONException {
        post(new OfferWallShowFailTask(this, str(new JSONObject(json), "message")));
    }

    @JavascriptInterface
    public void onGetCreditsFail(String json) throws JSONException {
        post(new OfferWallCreditsFailTask(this, str(new JSONObject(json), "message")));
    }

    @JavascriptInterface
    public void adEvent(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // optJSONObject passes null when extData is missing or not an object.
        post(new AdEventNotifyTask(this, type(o), str(o, "adId"), str(o, "event"), o.optJSONObject("extData")));
    }

    @JavascriptInterface
    public void adClosed(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        post(new AdClosedNotifyTask(this, type(o), str(o, "data")));
    }

    @JavascriptInterface
    public void adData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        AdState.AdUnitType type = type(o);
        // The listener is chosen now, on the calling thread, so a listener set afterwards misses
        // this message.
        AdListener listener = controller.getAdListener(type);
        // With no listener, including for an unknown type, the message is dropped without any
        // answer.
        if (listener != null) {
            post(new AdListenerNotifyTask(this, listener, type, str(o, "data")));
        }
    }

    @JavascriptInterface
    public void onError(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        post(new ErrorNotifyTask(this, str(o, "message"), str(o, "data")));
    }

    @JavascriptInterface
    public void onInitError(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        post(new InitErrorNotifyTask(this, str(o, "message"), str(o, "adId")));
    }

    @JavascriptInterface
    public void reportError(String json) throws JSONException {
        post(new ErrorReportTask(this, str(new JSONObject(json), "message")));
    }

    @JavascriptInterface
    public void pushData(String json) throws JSONException {
        post(new DataPushTask(this, str(new JSONObject(json), "data")));
    }

    @JavascriptInterface
    public void resetData(String json) {
        post(new ControllerResetTask(this));
    }

    @JavascriptInterface
    public void setFileAccess(String json) throws JSONException {
        // getBoolean throws when "enabled" is missing, so nothing is posted.
        post(new FileAccessSetter(this, new JSONObject(json).getBoolean("enabled")));
    }

    @JavascriptInterface
    public void disableFileAccess(String json) {
        post(new FileAccessDisabler(this));
    }

    @JavascriptInterface
    public void allowMixedContent(String json) {
        post(new MixedContentModeSetter(this));
    }

    /** Starts viewability tracking; the JSON names the script's "success" and "fail" functions. */
    @JavascriptInterface
    public void startTracking(String json) {
        // The JSON reaches the task unparsed, so bad JSON can't throw back to the script here.
        post(new MoatApiTask(this, json));
    }

    /** Sends the device's location, added to the JSON, to the script's "success" function. */
    @JavascriptInterface
    public void getLocation(String json) {
        // Not posted: the request starts on the bridge thread, and the adapter receives the raw
        // JSON to build the reply.
        LocationProvider.requestLocation(controller.getContext(), new LocationCallbackAdapter(this, json));
    }
}
