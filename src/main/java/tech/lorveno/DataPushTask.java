/*
 * Runnable that pushes one data string through the controller's dataPusher when run.
 */
package tech.lorveno;

class DataPushTask implements Runnable {
    final WebEventListener webClient;
    final String data;

    DataPushTask(WebEventListener webClient, String data) {
        this.webClient = webClient;
        this.data = data;
    }

    @Override
    public void run() {
        webClient.controller.dataPusher.push(data);
    }
}
