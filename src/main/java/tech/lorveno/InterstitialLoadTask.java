/*
 * Runnable that marks an interstitial load for one ad unit id as started and then, immediately, as
 * ended.
 */
package tech.lorveno;

class InterstitialLoadTask implements Runnable {
    final WebEventListener webClient;
    final String adUnitId;

    InterstitialLoadTask(WebEventListener webClient, String adUnitId) {
        this.webClient = webClient;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // Start must come before end. Both run back to back in one task, with no work between
        // them.
        webClient.controller.adUnitHandler.onLoadStart(AdState.AdUnitType.Interstitial, adUnitId);
        webClient.controller.adUnitHandler.onLoadEnd(adUnitId);
    }
}
