/*
 * Runnable that logs and reports an offer wall init failure to the offer wall listener.
 */
package tech.lorveno;

import android.util.Log;

class OfferWallInitFailTask implements Runnable {
    final WebEventListener webClient;
    final String message;

    OfferWallInitFailTask(WebEventListener webClient, String message) {
        this.webClient = webClient;
        this.message = message;
    }

    @Override
    public void run() {
        // A null message is replaced with the generic apology text, which is used in both the log
        // and the callback.
        String msg = message != null ? message : "We're sorry, some error occurred. we will investigate it";
        Log.d(webClient.controller.tag, "onOfferWallInitFail(message:" + msg + ")");
        webClient.controller.offerWallListener.onOfferwallInitFail(msg);
    }
}
