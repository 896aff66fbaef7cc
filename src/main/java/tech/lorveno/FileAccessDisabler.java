/*
 * Runnable that turns off file-URL file access in the controller's web settings.
 */
package tech.lorveno;

import android.os.Build;

class FileAccessDisabler implements Runnable {
    final WebEventListener webClient;

    FileAccessDisabler(WebEventListener webClient) {
        this.webClient = webClient;
    }

    @Override
    public void run() {
        // setAllowFileAccessFromFileURLs exists from API 16 (Jelly Bean). On older devices the
        // task does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                webClient.controller.getSettings().setAllowFileAccessFromFileURLs(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
