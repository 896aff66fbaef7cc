/*
 * Runnable that logs and reports a failed rewarded video show for one ad unit id to the
 * rewardedVideoHandler.
 */
package tech.lorveno;

import android.util.Log;

class RewardedVideoShowFailTask implements Runnable {
    final WebEventListener webClient;
    final String errorMessage;
    final String adUnitId;

    RewardedVideoShowFailTask(WebEventListener webClient, String errorMessage, String adUnitId) {
        this.webClient = webClient;
        this.errorMessage = errorMessage;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // A null message is replaced with the generic apology text before logging and dispatch.
        String msg = errorMessage != null ? errorMessage : "We're sorry, some error occurred. we will investigate it";
        Log.d(webClient.controller.tag, "onRVShowFail(message:" + msg + ")");
        webClient.controller.rewardedVideoHandler.onShowFail(adUnitId, msg);
    }
}
