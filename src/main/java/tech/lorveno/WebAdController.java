/*
 * Hosts the controller script in a JavaScript-enabled WebView and routes calls both ways. The
 * script calls a WebEventListener bound as "Android", and native code answers by posting
 * "javascript:" snippets to the main thread. Construction also registers a connectivity receiver
 * and installs the shared TimestampStore, so a controller must exist before any timestamp can be
 * stored. App listeners are public fields plus a per-type map. callScript and sendTrackingResult
 * build calls of the form fn(arg), where arg must already be valid JavaScript; that is why strings
 * pass through JSONObject.quote.
 */
package tech.lorveno;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebView that runs the ad network's controller script. The script calls the
 * {@link WebEventListener} added as "Android"; native code answers through {@link #injectJavascript}.
 */
public class WebAdController extends WebView {
    final String tag = "WebAdController";
    /**
     * Main-thread handler. Every script injection and every task from the bridge goes through it,
     * because WebView calls belong on the UI thread.
     */
    final Handler uiHandler = new Handler(Looper.getMainLooper());
    final TrackingManager moatTracker = new TrackingManager();
    final CloseTimerController closeTimer = new CloseTimerController(this);
    /**
     * Keyed by ad type with one listener per type. A later setAdListener for the same type
     * replaces the earlier one.
     */
    private final Map<AdState.AdUnitType, AdListener> adListeners = new EnumMap<>(AdState.AdUnitType.class);
    /**
     * Starts NotReady. The bridge's controllerReady call sets it to Ready on the UI thread.
     */
    AdState.ControllerState controllerState = AdState.ControllerState.NotReady;
    Boolean jsEvalSupported;
    /** Set when the ad is closed otherwise: the close timer then does not force a close. */
    public boolean skipForceClose;
    /** An AdState.DebugMode value; in MODE_3 the script's console messages are shown as toasts. */
    public int debugMode;
    public OfferWallListener offerWallListener;
    public RewardedVideoHandler rewardedVideoHandler;
    public AdUnitHandler adUnitHandler;
    public DataPusher dataPusher;

    public WebAdController(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Bound before any page loads, so the script finds the "Android" object when it runs.
        addJavascriptInterface(new WebEventListener(this), "Android");
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Posted for every console message, together with the level's enum name, such as
                // ERROR.
                uiHandler.post(new DebugToastTask(WebAdController.this, message.messageLevel().name(), message.message()));
                return super.onConsoleMessage(message);
            }
        });
        context.registerReceiver(new ConnectivityReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Replaces any earlier instance, so TimestampStore.getInstance follows the latest
        // controller's context.
        TimestampStore.instance = new TimestampStore(context);
    }

    public void setAdListener(AdState.AdUnitType type, AdListener listener) {
        adListeners.put(type, listener);
    }

    AdListener getAdListener(AdState.AdUnitType type) {
        // Null when no listener was set for the type; EnumMap also returns null for a null type.
        return adListeners.get(type);
    }

    /** Arms the close timer: when it ends, the script is told to close ("forceClose"). */
    public void startCloseTimer(long millis) {
        closeTimer.start(millis);
    }

    int getDebugMode() {
        return debugMode;
    }

    Context getCurrentActivityContext() {
        return getContext();
    }

    WebView getWebview() {
        return this;
    }

    public void injectJavascript(String script) {
        // Posted rather than run, so bridge callbacks on WebView's background thread can call it
        // safely. Both the URL form and the plain script go to the task.
        uiHandler.post(new InjectJsTask(this, "javascript:" + script, new StringBuilder(script)));
    }

    void evaluateJs(String script) {
        // The script's result is ignored because the callback is null. Must run on the UI thread.
        evaluateJavascript(script, null);
    }

    /** Calls the script's function with one argument (already JavaScript). */
    void callScript(String function, String argument) {
        // A null or empty function name makes this a no-op, so a request that names no success or
        // fail function gets no answer.
        if (!TextUtils.isEmpty(function)) {
            // For example, function "f" with argument "\"wifi\"" injects f("wifi");.
            injectJavascript(function + "(" + argument + ");");
        }
    }

    void setConnectionType(String type) {
        // quote escapes the value and wraps it in quotes, so wifi becomes
        // onConnectionChanged("wifi");.
        callScript("onConnectionChanged", JSONObject.quote(type));
    }

    void closeWithReason(String reason) {
        callScript("closeWithReason", JSONObject.quote(reason));
    }

    /** The script's request with the device's location added. */
    MoatParams createMoatParams(String request, Location location) {
        try {
            MoatParams params = new MoatParams(request);
            // location must be non-null. put returns the same object, so both values land on
            // params.json.
            params.json.put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
            return params;
        } catch (JSONException e) {
            // Malformed request JSON becomes an unchecked exception for the caller.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Answers a script request (JSON naming its "success" and "fail" functions): calls one of them
     * with the request, plus errMsg and errCode when given.
     */
    void sendTrackingResult(String request, boolean success, String errMsg, String errCode) {
        try {
            // org.json's put with a null value removes the key. A request {"success":"ok"} with
            // errMsg "x" and errCode null therefore calls ok with {"success":"ok","errMsg":"x"},
            // possibly in a different key order.
            JSONObject json = new JSONObject(request).put("errMsg", errMsg).put("errCode", errCode);
            callScript(json.optString(success ? "success" : "fail"), json.toString());
        } catch (JSONException e) {
            // Only logged: a malformed request gets no answer, because its function names can't be
            // read.
            Logger.error(tag, "sendTrackingResult: " + e);
        }
    }
}
