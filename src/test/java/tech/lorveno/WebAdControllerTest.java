/*
 * Drives WebAdController as its page script would. Each test calls methods of the JavaScript
 * interface that the controller registered as "Android", passing JSON text, and then runs the main
 * looper. It then checks either the calls one Recorder collected as the app's listeners or the
 * last script the controller evaluated in its WebView. Every controller is built through
 * newController, which installs the listeners before loading the page. idle() must run before each
 * check because answers are delivered through the main looper.
 */
package tech.lorveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Plays the controller script: calls the WebEventListener as the script does and reads the answers. */
@RunWith(RobolectricTestRunner.class)
public class WebAdControllerTest {
    /**
     * This text is expected in place of a message the script sends as null or leaves out, as in
     * the rewarded video init failure, the offer wall init failure and onError below.
     */
    static final String DEFAULT_MESSAGE = "We're sorry, some error occurred. we will investigate it";

    final Application app = RuntimeEnvironment.getApplication();
    final Recorder listeners = new Recorder();
    WebAdController controller;
    WebEventListener script;

    @Before
    public void startController() {
        controller = newController(new WebAdController(app));
    }

    /** What an app writes: hand in its listeners and load the controller page. */
    WebAdController newController(WebAdController c) {
        // One Recorder fills every listener role, so a single list shows the order of calls across
        // all handlers. The listeners are set before loadUrl so they are in place when the page
        // runs.
        c.rewardedVideoHandler = listeners;
        c.adUnitHandler = listeners;
        c.offerWallListener = listeners;
        c.dataPusher = listeners;
        c.setAdListener(AdState.AdUnitType.Interstitial, listeners);
        c.setAdListener(AdState.AdUnitType.RewardedVideo, listeners);
        c.loadUrl("file:///android_asset/controller.html");
        // The object the controller registered under the name "Android" is what page JavaScript
        // calls; the tests invoke its methods directly in the script's place.
        script = (WebEventListener) shadowOf(c).getJavascriptInterface("Android");
        return c;
    }

    /**
     * Runs the tasks queued on the main looper; tests call it before asserting so the answers to
     * script calls have been delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null until the controller has evaluated any script, which the close timer and
     * connection tests rely on.
     */
    String lastScript() {
        return shadowOf(controller).getLastEvaluatedJavascript();
    }

    @Test
    public void rewardedVideoEventsReachTheHandler() throws Exception {
        // adType matches without regard to case, and numOfAds '0' turns an init success into
        // onNoAds; numOfAds '2' arrives as InitResult value 2.
        script.onRVInitSuccess("{adType:'RewardedVideo', adId:'rv1', numOfAds:'2'}");
        script.onRVInitSuccess("{adType:'rewardedvideo', adId:'rv2', numOfAds:'0'}");
        // A null message is replaced with DEFAULT_MESSAGE before it reaches onInitFail.
        script.onRVInitFail("{adId:'rv3', message:null}");
        script.onRVShowFail("{adId:'rv1', message:'no fill'}");
        // With adType RewardedVideo, a credit goes to onReward with its placement and amount,
        // unlike the OfferWall credit in the next test.
        script.adCredited("{adType:'RewardedVideo', placement:'p1', amount:5}");
        idle();
        assertEquals(List.of("[onInitSuccess, RewardedVideo, rv1, 2]", "[onNoAds, rv2]",
                "[onInitFail, RewardedVideo, rv3, " + DEFAULT_MESSAGE + "]", "[onShowFail, rv1, no fill]",
                "[onReward, p1, 5]"), listeners.calls);
    }

    @Test
    public void interstitialEventsReachTheHandler() throws Exception {
        // Interstitial init success passes no InitResult, so the recorder shows null.
        script.onInterstitialInitSuccess("{adId:'is1'}");
        script.onInterstitialInitFail("{adId:'is1', message:'bad key'}");
        // One load call from the script produces two handler calls, onLoadStart followed by
        // onLoadEnd.
        script.onInterstitialLoad("{adId:'is1'}");
        idle();
        assertEquals(List.of("[onInitSuccess, Interstitial, is1, null]", "[onInitFail, Interstitial, is1, bad key]",
                "[onLoadStart, Interstitial, is1]", "[onLoadEnd, is1]"), listeners.calls);
    }

    @Test
    public void offerWallEventsReachTheListener() throws Exception {
        script.onOfferWallInitSuccess("{}");
        // An empty object has no message, so the default text is passed.
        script.onOfferWallInitFail("{}");
        script.onOfferWallShowSuccess("{placement:'ow1'}");
        script.onOfferWallShowFail("{message:'closed'}");
        script.onGetCreditsFail("{message:'offline'}");
        idle();
        assertEquals(List.of("[onOfferwallInitSuccess]", "[onOfferwallInitFail, " + DEFAULT_MESSAGE + "]",
                "[onOWShowSuccess, ow1]", "[onOWShowFail, closed]", "[onGetOWCreditsFailed, offline]"), listeners.calls);
    }

    @Test
    public void offerWallCreditStoresTheTimestampElseSendsAFailure() throws Exception {
        // Left without its closing brace so each call can end it with or without a userId.
        String credit = "{adType:'OfferWall', credited:true, amount:3, total:10, totalFlag:true, timestamp:'1700',"
                + " success:'onStored', fail:'onNotStored', appKey:'k1'";
        // On success the timestamp is stored under appKey + "_" + userId, here "k1_u1", in the
        // offerwall_timestamps preferences, and then the function named by success is evaluated.
        script.adCredited(credit + ", userId:'u1'}");
        idle();
        assertEquals("[onOWAdCredited, 3, 10, true]", listeners.calls.get(0));
        assertEquals("1700", app.getSharedPreferences("offerwall_timestamps", Context.MODE_PRIVATE).getString("k1_u1", null));
        assertTrue(lastScript().startsWith("onStored("));

        // Without a userId no timestamp is stored, and the function named by fail gets an errMsg.
        script.adCredited(credit + "}");
        idle();
        assertTrue(lastScript().startsWith("onNotStored("));
        assertEquals("Time Stamp could not be stored", result().getString("errMsg"));
    }

    @Test
    public void adEventsReachTheListenerOfTheirType() throws Exception {
        // Interstitial and RewardedVideo events go to the AdListener of that type, and OfferWall
        // ones go to OfferWallListener. adData with OfferWall reaches no listener, so it adds
        // nothing to the list.
        script.adEvent("{adType:'Interstitial', adId:'is1', event:'click', extData:{x:1}}");
        script.adClosed("{adType:'RewardedVideo', data:'done'}");
        script.adData("{adType:'Interstitial', data:'d1'}");
        script.adEvent("{adType:'OfferWall', event:'open', extData:{}}");
        script.adClosed("{adType:'OfferWall'}");
        script.adData("{adType:'OfferWall', data:'no listener'}");
        idle();
        // extData appears as JSON text because the recorder prints the JSONObject through its
        // toString.
        assertEquals(List.of("[notifyEvent, Interstitial, is1, click, {\"x\":1}]", "[notifyEvent, RewardedVideo, done]",
                "[notifyData, Interstitial, d1]", "[onOfferwallEventNotificationReceived, open, {}]", "[onOWAdClosed]"),
                listeners.calls);
    }

    @Test
    public void errorsAndPushedDataReachTheApp() throws Exception {
        // onError passes data first and the message second, with a null message replaced by the
        // default.
        script.onError("{message:null, data:'d'}");
        script.onInitError("{message:'no key', adId:'a1'}");
        script.reportError("{message:'oops'}");
        script.pushData("{data:'payload'}");
        script.resetData("{}");
        idle();
        assertEquals(List.of("[notifyError, d, " + DEFAULT_MESSAGE + "]", "[notifyInitError, a1, no key]",
                "[reportError, oops]", "[push, payload]", "[reset]"), listeners.calls);
    }

    @Test
    public void connectionTypeIsSentOnlyOnceReady() {
        // Makes the active network a connected Wi-Fi one, which the controller reports as "wifi".
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Before controllerReady, a connectivity broadcast produces no script.
        assertNull(lastScript());

        script.controllerReady("{}");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("onConnectionChanged(\"wifi\");", lastScript());
    }

    @Test
    public void injectFallsBackToLoadUrlOnceEvaluationFails() {
        // An array lets the anonymous subclass count its calls to the overridden evaluateJs.
        int[] evaluations = {0};
        controller = newController(new WebAdController(app) {
            @Override
            void evaluateJs(String js) {
                evaluations[0]++;
                throw new IllegalStateException("no evaluateJavascript");
            }
        });
        // The first failure falls back to loading the code as a javascript: URL.
        controller.injectJavascript("a()");
        idle();
        assertEquals("javascript:a()", shadowOf(controller).getLastLoadedUrl());
        controller.injectJavascript("b()");
        idle();
        assertEquals("javascript:b()", shadowOf(controller).getLastLoadedUrl());
        // Only one evaluation was tried: after the first failure the controller keeps using
        // loadUrl.
        assertEquals(1, evaluations[0]);
    }

    @Test
    public void trackingAndLocationResultsReachTheScript() throws Exception {
        // The stub ViewabilityService answers at once, so the success function gets its text
        // without waiting.
        script.startTracking("{success:'onTracking', fail:'onTrackingFail'}");
        idle();
        assertEquals("onTracking(\"tracking started\");", lastScript());

        script.getLocation("{success:'onLocation'}");
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(48.5);
        location.setLongitude(2.25);
        // Robolectric delivers this location to listeners requested from LocationManager, which is
        // how getLocation gets its answer for the success function.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
        assertTrue(lastScript().startsWith("onLocation("));
        assertEquals(48.5, result().getDouble("latitude"), 0);
        assertEquals(2.25, result().getDouble("longitude"), 0);
    }

    @Test
    public void scriptChangesWebSettings() throws Exception {
        // The same settings object is read after each change, because the script calls act on the
        // controller's own settings.
        WebSettings settings = controller.getSettings();
        script.setFileAccess("{enabled:true}");
        idle();
        assertTrue(settings.getAllowFileAccessFromFileURLs());
        script.disableFileAccess("{}");
        // disableFileAccess undoes setFileAccess, and allowMixedContent sets compatibility mode
        // rather than always allowing mixed content.
        script.allowMixedContent("{}");
        idle();
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
    }

    @Test
    public void consoleMessageIsToastedInDebugMode3Only() {
        // The toast text is the level name, " : ", then the message, as in "LOG : hello".
        ConsoleMessage message = new ConsoleMessage("hello", "controller.js", 1, ConsoleMessage.MessageLevel.LOG);
        shadowOf(controller).getWebChromeClient().onConsoleMessage(message);
        idle();
        // With the default debug mode, the message shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        controller.debugMode = AdState.DebugMode.MODE_3.getValue();
        shadowOf(controller).getWebChromeClient().onConsoleMessage(message);
        idle();
        assertEquals("LOG : hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeTimerForcesACloseUnlessSkipped() {
        // With skipForceClose set, the timer fires without evaluating closeWithReason and clears
        // the flag, so the next timer is not skipped.
        controller.skipForceClose = true;
        controller.startCloseTimer(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(lastScript());
        assertFalse(controller.skipForceClose);

        controller.startCloseTimer(2000);
        // The timer fires at exactly its delay: nothing at 1999 ms, and the close at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(lastScript());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("closeWithReason(\"forceClose\");", lastScript());
    }

    /** The argument of the last script call. */
    JSONObject result() throws Exception {
        String js = lastScript();
        // Takes the text between the first '(' and the last ')'; for example, onStored({...});
        // gives the object inside. So the call must have a single JSON argument.
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    /** The app's listeners: records each call with its arguments. */
    static class Recorder implements AdListener, OfferWallListener, RewardedVideoHandler, AdUnitHandler, DataPusher {
        final List<String> calls = new ArrayList<>();

        void add(Object... call) {
            calls.add(Arrays.toString(call));
        }

        public void notifyEvent(AdState.AdUnitType t, String data) { add("notifyEvent", t, data); }
        public void notifyEvent(AdState.AdUnitType t, String id, String e, JSONObject x) { add("notifyEvent", t, id, e, x); }
        public void notifyData(AdState.AdUnitType t, String data) { add("notifyData", t, data); }
        public void onOfferwallInitSuccess() { add("onOfferwallInitSuccess"); }
        public void onOfferwallInitFail(String m) { add("onOfferwallInitFail", m); }
        public void onOWShowSuccess(String p) { add("onOWShowSuccess", p); }
        public void onOWShowFail(String m) { add("onOWShowFail", m); }
        public void onGetOWCreditsFailed(String m) { add("onGetOWCreditsFailed", m); }
        public void onOfferwallEventNotificationReceived(String e, JSONObject x) { add("onOfferwallEventNotificationReceived", e, x); }
        public void onOWAdClosed() { add("onOWAdClosed"); }
        /**
         * Returns true for every credit.
         */
        public boolean onOWAdCredited(int c, int total, boolean flag) { add("onOWAdCredited", c, total, flag); return true; }
        /**
         * InitResult is recorded by its value so it compares as text; null stays null.
         */
        public void onInitSuccess(AdState.AdUnitType t, String id, InitResult r) { add("onInitSuccess", t, id, r == null ? null : r.getValue()); }
        public void onInitFail(AdState.AdUnitType t, String id, String m) { add("onInitFail", t, id, m); }
        public void onNoAds(String id) { add("onNoAds", id); }
        public void onShowFail(String id, String m) { add("onShowFail", id, m); }
        public void onReward(String p, int amount) { add("onReward", p, amount); }
        public void onLoadStart(AdState.AdUnitType t, String id) { add("onLoadStart", t, id); }
        public void onLoadEnd(String id) { add("onLoadEnd", id); }
        public void notifyError(String data, String m) { add("notifyError", data, m); }
        public void notifyInitError(String id, String m) { add("notifyInitError", id, m); }
        public void reportError(String m) { add("reportError", m); }
        public void push(String data) { add("push", data); }
        public void reset() { add("reset"); }
    }
}
