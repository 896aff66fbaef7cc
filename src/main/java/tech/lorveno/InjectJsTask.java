/*
 * Runnable that runs one script in the controller's web view. It prefers evaluateJs with the built
 * script and falls back to loadUrl with the url form. controller.jsEvalSupported caches which
 * route works: null means untested, true means evaluate, and false means load the url. Only one of
 * url and scriptBuilder is used on each run.
 */
package tech.lorveno;

import android.os.Build;

class InjectJsTask implements Runnable {
    final WebAdController controller;
    final String url;
    final StringBuilder scriptBuilder;

    InjectJsTask(WebAdController controller, String url, StringBuilder scriptBuilder) {
        this.controller = controller;
        this.url = url;
        this.scriptBuilder = scriptBuilder;
    }

    @Override
    public void run() {
        Logger.debug(controller.tag, url);
        try {
            // Once the cache is set, every later run skips the probing below and uses the
            // remembered route directly.
            if (controller.jsEvalSupported != null) {
                if (controller.jsEvalSupported) {
                    controller.evaluateJs(scriptBuilder.toString());
                } else {
                    controller.loadUrl(url);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    controller.evaluateJs(scriptBuilder.toString());
                    controller.jsEvalSupported = true;
                } catch (NoSuchMethodError error) {
                    Logger.error(controller.tag, "evaluateJavascrip NoSuchMethodError: SDK version=" + Build.VERSION.SDK_INT + " " + error);
                    controller.loadUrl(url);
                    controller.jsEvalSupported = false;
                } catch (Throwable throwable) {
                    Logger.error(controller.tag, "evaluateJavascrip Exception: SDK version=" + Build.VERSION.SDK_INT + " " + throwable);
                    controller.loadUrl(url);
                    controller.jsEvalSupported = false;
                }
            } else {
                controller.loadUrl(url);
                controller.jsEvalSupported = false;
            }
        } catch (Throwable thr) {
            Logger.error(controller.tag, "injectJavascript: " + thr.toString());
            new LogTask().execute("https://www.supersonicads.com/mobile/sdk5/log?method=injectJavaScript");
        }
    }
}
