/*
 * Runnable that applies one credit event. A rewarded video grant goes to the rewardedVideoHandler.
 * An offer wall credit goes to the offer wall listener and, once accepted, has its timestamp
 * stored. The outcome is then reported under callbackId.
 */
package tech.lorveno;

import android.text.TextUtils;

class OfferWallCreditTask implements Runnable {
    final WebEventListener webClient;
    final String adType;
    final String placement;
    final int amount;
    final boolean credited;
    final int totalCredits;
    final boolean totalCreditsFlag;
    final String timestamp;
    final String appKey;
    final String userId;
    final String callbackId;

    OfferWallCreditTask(WebEventListener webClient, String adType, String placement, int amount, boolean credited, int totalCredits, boolean totalCreditsFlag, String timestamp, String appKey, String userId, String callbackId) {
        this.webClient = webClient;
        this.adType = adType;
        this.placement = placement;
        this.amount = amount;
        this.credited = credited;
        this.totalCredits = totalCredits;
        this.totalCreditsFlag = totalCreditsFlag;
        this.timestamp = timestamp;
        this.appKey = appKey;
        this.userId = userId;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        // adType is compared case-insensitively with the enum names and must be non-null. The
        // rewarded video branch ignores credited and every offer wall field, and types other than
        // these two are ignored.
        if (adType.equalsIgnoreCase(AdState.AdUnitType.RewardedVideo.toString())) {
            webClient.controller.rewardedVideoHandler.onReward(placement, amount);
        } else if (adType.equalsIgnoreCase(AdState.AdUnitType.OfferWall.toString()) && credited) {
            // The listener's return value decides whether to continue. If it returns false,
            // nothing is stored and no result is sent.
            boolean validateCredits = webClient.controller.offerWallListener.onOWAdCredited(amount, totalCredits, totalCreditsFlag);
            // A null or empty timestamp also skips storing and reporting. For example, credited
            // true, amount 5, the listener returning true and timestamp "" end here with no
            // tracking result.
            if (validateCredits && !TextUtils.isEmpty(timestamp)) {
                // The store result picks the reply. true sends success under callbackId; false
                // sends failure with the message below.
                boolean isStored = TimestampStore.getInstance().store(timestamp, appKey, userId);
                if (isStored) {
                    webClient.controller.sendTrackingResult(callbackId, true, null, null);
                } else {
                    webClient.controller.sendTrackingResult(callbackId, false, "Time Stamp could not be stored", null);
                }
            }
        }
    }
}
