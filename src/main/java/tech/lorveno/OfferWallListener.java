/*
 * Callbacks the app implements to hear of the offerwall's init, show, credit, event and close
 * outcomes. Only the credit callback answers back, through its boolean return.
 */
package tech.lorveno;

import org.json.JSONObject;

/** The app's offerwall listener (WebAdController.offerWallListener). */
public interface OfferWallListener {
    void onOfferwallInitSuccess();

    void onOfferwallInitFail(String message);

    void onOWShowSuccess(String placementId);

    void onOWShowFail(String message);

    void onGetOWCreditsFailed(String message);

    /** Returns true when the app takes the credits; the script's timestamp is then stored. */
    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallEventNotificationReceived(String event, JSONObject extData);

    void onOWAdClosed();
}
