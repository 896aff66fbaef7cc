/*
 * Runnable that parses a moatParams string into MoatParams and starts the controller's moatTracker
 * on its web view. Results come back through a new TrackingResultCallback.
 */
package tech.lorveno;

class MoatApiTask implements Runnable {
    final WebEventListener webClient;
    final String moatParams;

    MoatApiTask(WebEventListener webClient, String moatParams) {
        this.webClient = webClient;
        this.moatParams = moatParams;
    }

    @Override
    public void run() {
        // A parse or start failure is printed and logged, not rethrown, so the posting thread
        // keeps running.
        try {
            Logger.debug(webClient.controller.tag, "moatAPI(" + moatParams + ")");
            MoatParams params = new MoatParams(moatParams);
            webClient.controller.moatTracker.start(params.toString(), webClient.new TrackingResultCallback(), webClient.controller.getWebview());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(webClient.controller.tag, "moatAPI failed with exception " + e.getMessage());
        }
    }
}
