/*
 * Runnable that completes a rewarded video init from an InitResult whose value is a count of
 * available ads. A positive count reports init success with the result, and any other count
 * reports no ads.
 */
package tech.lorveno;

import android.util.Log;

class RewardedVideoInitTask implements Runnable {
    final WebEventListener webClient;
    final InitResult result;
    final String adType;
    final String adUnitId;

    RewardedVideoInitTask(WebEventListener webClient, InitResult result, String adType, String adUnitId) {
        this.webClient = webClient;
        this.result = result;
        this.adType = adType;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // Parsing happens before the type check, so a null or non-numeric value throws
        // NumberFormatException even when adType is not rewarded video.
        int numberOfAvailableAds = Integer.parseInt(result.getValue());
        // The comparison is case-insensitive. Any other adType does nothing.
        if (adType.equalsIgnoreCase(AdState.AdUnitType.RewardedVideo.toString())) {
            // "3" leads to onInitSuccess; "0" or "-1" leads to onNoAds for the same ad unit id.
            if (numberOfAvailableAds > 0) {
                Log.d(webClient.controller.tag, "onRVInitSuccess()");
                webClient.controller.rewardedVideoHandler.onInitSuccess(AdState.AdUnitType.RewardedVideo, adUnitId, result);
            } else {
                webClient.controller.rewardedVideoHandler.onNoAds(adUnitId);
            }
        }
    }
}
