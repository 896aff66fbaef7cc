/*
 * Runnable that reports an error for the given data to the controller's adUnitHandler.
 */
package tech.lorveno;

class ErrorNotifyTask implements Runnable {
    final WebEventListener webClient;
    final String errorMessage;
    final String data;

    ErrorNotifyTask(WebEventListener webClient, String errorMessage, String data) {
        this.webClient = webClient;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    @Override
    public void run() {
        // A null message is replaced with a generic apology text, so the handler never receives
        // null.
        String msg = errorMessage != null ? errorMessage : "We're sorry, some error occurred. we will investigate it";
        webClient.controller.adUnitHandler.notifyError(data, msg);
    }
}
