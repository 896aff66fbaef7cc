/*
 * Runnable that logs and reports an interstitial init failure for one ad unit id to the
 * adUnitHandler.
 */
package tech.lorveno;

import android.util.Log;

class InterstitialInitFailTask implements Runnable {
    final WebEventListener webClient;
    final String message;
    final String adUnitId;

    InterstitialInitFailTask(WebEventListener webClient, String message, String adUnitId) {
        this.webClient = webClient;
        this.message = message;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // A null message becomes the generic apology text, so both the log line and the handler
        // get non-null text.
        String msg = message != null ? message : "We're sorry, some error occurred. we will investigate it";
        Log.d(webClient.controller.tag, "onInterstitialInitFail(message:" + msg + ")");
        webClient.controller.adUnitHandler.onInitFail(AdState.AdUnitType.Interstitial, adUnitId, msg);
    }
}
