/*
 * Runnable that reports a failed offer wall show to the offer wall listener.
 */
package tech.lorveno;

class OfferWallShowFailTask implements Runnable {
    final WebEventListener webClient;
    final String errorMessage;

    OfferWallShowFailTask(WebEventListener webClient, String errorMessage) {
        this.webClient = webClient;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // A null message becomes the generic apology text before it is passed on.
        String msg = errorMessage != null ? errorMessage : "We're sorry, some error occurred. we will investigate it";
        webClient.controller.offerWallListener.onOWShowFail(msg);
    }
}
