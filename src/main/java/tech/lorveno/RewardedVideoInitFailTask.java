/*
 * Runnable that logs and reports a rewarded video init failure for one ad unit id to the
 * rewardedVideoHandler.
 */
package tech.lorveno;

import android.util.Log;

class RewardedVideoInitFailTask implements Runnable {
    final WebEventListener webClient;
    final String errorMessage;
    final String adUnitId;

    RewardedVideoInitFailTask(WebEventListener webClient, String errorMessage, String adUnitId) {
        this.webClient = webClient;
        this.errorMessage = errorMessage;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // A null message is replaced with the generic apology text, so the log and the handler
        // both get non-null text.
        String msg = errorMessage != null ? errorMessage : "We're sorry, some error occurred. we will investigate it";
        Log.d(webClient.controller.tag, "onRVInitFail(message:" + msg + ")");
        webClient.controller.rewardedVideoHandler.onInitFail(AdState.AdUnitType.RewardedVideo, adUnitId, msg);
    }
}
