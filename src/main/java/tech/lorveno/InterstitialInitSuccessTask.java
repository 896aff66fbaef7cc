/*
 * Runnable that logs and reports a successful interstitial init for one ad unit id to the
 * adUnitHandler.
 */
package tech.lorveno;

import android.util.Log;

class InterstitialInitSuccessTask implements Runnable {
    final WebEventListener webClient;
    final String adUnitId;

    InterstitialInitSuccessTask(WebEventListener webClient, String adUnitId) {
        this.webClient = webClient;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        Log.d(webClient.controller.tag, "onInterstitialInitSuccess()");
        // null is passed as the third argument; no init result comes with an interstitial success.
        webClient.controller.adUnitHandler.onInitSuccess(AdState.AdUnitType.Interstitial, adUnitId, null);
    }
}
