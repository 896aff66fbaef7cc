/*
 * Runnable that reports a successful offer wall show for one placement id to the offer wall
 * listener.
 */
package tech.lorveno;

class OfferWallShowSuccessTask implements Runnable {
    final WebEventListener webClient;
    final String placementId;

    OfferWallShowSuccessTask(WebEventListener webClient, String placementId) {
        this.webClient = webClient;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        webClient.controller.offerWallListener.onOWShowSuccess(placementId);
    }
}
