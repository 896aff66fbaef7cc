/*
 * Keeps at most one CloseEventTimer running for its controller.
 */
package tech.lorveno;

import android.os.CountDownTimer;

/** Arms the close timer (CloseEventTimer) of a controller; a new start replaces the running one. */
class CloseTimerController {
    final WebAdController controller;
    private CountDownTimer timer;

    CloseTimerController(WebAdController controller) {
        this.controller = controller;
    }

    void start(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        // Counts down millis with a tick every 1000 ms; start() returns the timer, so it can be
        // cancelled on the next call.
        timer = new CloseEventTimer(this, millis, 1000).start();
    }
}
