/*
 * Runnable that resets the controller's dataPusher when run.
 */
package tech.lorveno;

class ControllerResetTask implements Runnable {
    final WebEventListener webClient;

    ControllerResetTask(WebEventListener webClient) {
        this.webClient = webClient;
    }

    @Override
    public void run() {
        webClient.controller.dataPusher.reset();
    }
}
