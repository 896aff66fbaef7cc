/*
 * Runnable that sets the controller's web view to mixed-content compatibility mode.
 */
package tech.lorveno;

import android.os.Build;
import android.webkit.WebSettings;

class MixedContentModeSetter implements Runnable {
    final WebEventListener webClient;

    MixedContentModeSetter(WebEventListener webClient) {
        this.webClient = webClient;
    }

    @Override
    public void run() {
        // setMixedContentMode exists from API 21 (Lollipop). On earlier versions the task does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webClient.controller.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
