/*
 * Callbacks the app implements for rewarded video init results, empty inventory, show failures and
 * rewards.
 */
package tech.lorveno;

/** The app's rewarded video listener (WebAdController.rewardedVideoHandler). */
public interface RewardedVideoHandler {
    void onInitSuccess(AdState.AdUnitType type, String adUnitId, InitResult result);

    void onInitFail(AdState.AdUnitType type, String adUnitId, String message);

    void onNoAds(String adUnitId);

    void onShowFail(String adUnitId, String message);

    void onReward(String placement, int amount);
}
