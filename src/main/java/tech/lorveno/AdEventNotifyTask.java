/*
 * Runnable that forwards one ad event to the listener for its ad unit type, through the controller
 * reached via webClient. Interstitial and rewarded video events go to the per-type listener with
 * the ad id, payload and JSON. Offer wall events go to the offer wall listener with only the
 * payload and JSON.
 */
package tech.lorveno;

import org.json.JSONObject;

class AdEventNotifyTask implements Runnable {
    final WebEventListener webClient;
    final AdState.AdUnitType adType;
    final String adId;
    final String payload;
    final JSONObject json;

    AdEventNotifyTask(WebEventListener webClient, AdState.AdUnitType adType, String adId, String payload, JSONObject json) {
        this.webClient = webClient;
        this.adType = adType;
        this.adId = adId;
        this.payload = payload;
        this.json = json;
    }

    @Override
    public void run() {
        if (adType == AdState.AdUnitType.Interstitial || adType == AdState.AdUnitType.RewardedVideo) {
            AdListener listener = webClient.controller.getAdListener(adType);
            // A type with no registered listener gets null here, and the event is silently dropped
            // rather than queued.
            if (listener != null) {
                listener.notifyEvent(adType, adId, payload, json);
            }
        } else if (adType == AdState.AdUnitType.OfferWall) {
            webClient.controller.offerWallListener.onOfferwallEventNotificationReceived(payload, json);
        }
    }
}
