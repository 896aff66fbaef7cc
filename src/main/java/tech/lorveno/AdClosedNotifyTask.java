/*
 * Runnable that passes an ad-closed event, with its data string, to the listener the controller
 * reached through webClient holds for the given ad type. Rewarded video and interstitial use the
 * per-type listener; offer wall uses the offer wall listener.
 */
package tech.lorveno;

class AdClosedNotifyTask implements Runnable {
    final WebEventListener webClient;
    final AdState.AdUnitType adType;
    final String data;

    AdClosedNotifyTask(WebEventListener webClient, AdState.AdUnitType adType, String data) {
        this.webClient = webClient;
        this.adType = adType;
        this.data = data;
    }

    @Override
    public void run() {
        if (adType == AdState.AdUnitType.RewardedVideo || adType == AdState.AdUnitType.Interstitial) {
            AdListener listener = webClient.controller.getAdListener(adType);
            // getAdListener can return null, and then the event is dropped. Types other than the
            // three checked, such as OfferWallCredits, reach no branch and do nothing.
            if (listener != null) {
                listener.notifyEvent(adType, data);
            }
        } else if (adType == AdState.AdUnitType.OfferWall) {
            webClient.controller.offerWallListener.onOWAdClosed();
        }
    }
}
