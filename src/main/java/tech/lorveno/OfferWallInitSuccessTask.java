/*
 * Runnable that logs and reports a successful offer wall init to the offer wall listener.
 */
package tech.lorveno;

import android.util.Log;

class OfferWallInitSuccessTask implements Runnable {
    final WebEventListener webClient;

    OfferWallInitSuccessTask(WebEventListener webClient) {
        this.webClient = webClient;
    }

    @Override
    public void run() {
        Log.d(webClient.controller.tag, "onOfferWallInitSuccess()");
        webClient.controller.offerWallListener.onOfferwallInitSuccess();
    }
}
