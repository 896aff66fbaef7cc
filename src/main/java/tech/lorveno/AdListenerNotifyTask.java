/*
 * Runnable that hands a data string for one ad type to a listener chosen by its creator, so the
 * call can run on whatever thread the task is posted to.
 */
package tech.lorveno;

class AdListenerNotifyTask implements Runnable {
    final WebEventListener webClient;
    final AdListener listener;
    final AdState.AdUnitType adType;
    final String data;

    AdListenerNotifyTask(WebEventListener webClient, AdListener listener, AdState.AdUnitType adType, String data) {
        this.webClient = webClient;
        this.listener = listener;
        this.adType = adType;
        this.data = data;
    }

    @Override
    public void run() {
        listener.notifyData(adType, data);
    }
}
