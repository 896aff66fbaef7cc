/*
 * Runnable that passes one message to the adUnitHandler's reportError when run.
 */
package tech.lorveno;

class ErrorReportTask implements Runnable {
    final WebEventListener webClient;
    final String message;

    ErrorReportTask(WebEventListener webClient, String message) {
        this.webClient = webClient;
        this.message = message;
    }

    @Override
    public void run() {
        webClient.controller.adUnitHandler.reportError(message);
    }
}
