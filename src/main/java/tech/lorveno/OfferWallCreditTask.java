package tech.lorveno;

import android.text.TextUtils;

class OfferWallCreditTask implements Runnable {
    final WebEventListener webClient;
    final String adType;
    final String placement;
    final int amount;
    final boolean credited;
    final int totalCredits;
    final boolean creditsFlag;
    final String timestamp;
    final String stampKey;
    final String stampValue;
    final String callbackId;

    OfferWallCreditTask(WebEventListener webClient, String adType, String placement, int amount, boolean credited, int totalCredits, boolean creditsFlag, String timestamp, String stampKey, String stampValue, String callbackId) {
        this.webClient = webClient;
        this.adType = adType;
        this.placement = placement;
        this.amount = amount;
        this.credited = credited;
        this.totalCredits = totalCredits;
        this.creditsFlag = creditsFlag;
        this.timestamp = timestamp;
        this.stampKey = stampKey;
        this.stampValue = stampValue;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        if (adType.equalsIgnoreCase(AdState.AdUnitType.RewardedVideo.toString())) {
            webClient.controller.rewardedVideoHandler.onReward(placement, amount);
        } else if (adType.equalsIgnoreCase(AdState.AdUnitType.OfferWall.toString()) && credited) {
            boolean validateCredits = webClient.controller.offerWallListener.onOWAdCredited(amount, totalCredits, creditsFlag);
            if (validateCredits && !TextUtils.isEmpty(timestamp)) {
                boolean isStored = TimestampStore.getInstance().store(timestamp, stampKey, stampValue);
                if (isStored) {
                    webClient.controller.sendTrackingResult(callbackId, true, null, null);
                } else {
                    webClient.controller.sendTrackingResult(callbackId, false, "Time Stamp could not be stored", null);
                }
            }
        }
    }
}
