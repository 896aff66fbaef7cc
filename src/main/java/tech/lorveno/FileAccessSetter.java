/*
 * Runnable that sets file-URL file access in the controller's web settings to the value given at
 * construction.
 */
package tech.lorveno;

import android.os.Build;

class FileAccessSetter implements Runnable {
    final WebEventListener webClient;
    final boolean enabled;

    FileAccessSetter(WebEventListener webClient, boolean enabled) {
        this.webClient = webClient;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Below API 16 the setting does not exist, so nothing happens. A failure is printed and
        // not rethrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                webClient.controller.getSettings().setAllowFileAccessFromFileURLs(enabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
