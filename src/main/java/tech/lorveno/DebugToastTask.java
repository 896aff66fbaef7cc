/*
 * Runnable that shows a long toast joining title and text, using the controller's current activity
 * context.
 */
package tech.lorveno;

import android.widget.Toast;

class DebugToastTask implements Runnable {
    final WebAdController controller;
    final String title;
    final String text;

    DebugToastTask(WebAdController controller, String title, String text) {
        this.controller = controller;
        this.title = title;
        this.text = text;
    }

    @Override
    public void run() {
        // The toast appears only when the debug mode equals MODE_3's value. In any other mode the
        // task does nothing.
        if (controller.getDebugMode() == AdState.DebugMode.MODE_3.getValue()) {
            Toast.makeText(controller.getCurrentActivityContext(), title + " : " + text, Toast.LENGTH_LONG).show();
        }
    }
}
