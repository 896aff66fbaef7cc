/*
 * Runnable that sends an init error for one ad id to the controller's adUnitHandler.
 */
package tech.lorveno;

class InitErrorNotifyTask implements Runnable {
    final WebEventListener webClient;
    final String errorMessage;
    final String adId;

    InitErrorNotifyTask(WebEventListener webClient, String errorMessage, String adId) {
        this.webClient = webClient;
        this.errorMessage = errorMessage;
        this.adId = adId;
    }

    @Override
    public void run() {
        // A null message becomes the generic apology text before it is passed on.
        String msg = errorMessage != null ? errorMessage : "We're sorry, some error occurred. we will investigate it";
        webClient.controller.adUnitHandler.notifyInitError(adId, msg);
    }
}
