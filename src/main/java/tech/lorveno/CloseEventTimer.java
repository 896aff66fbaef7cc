/*
 * CountDownTimer run for a CloseTimerController. Each tick logs the time left, and on expiry it
 * either closes the controller with reason forceClose or consumes a pending skip.
 */
package tech.lorveno;

import android.os.CountDownTimer;

class CloseEventTimer extends CountDownTimer {
    final CloseTimerController timerController;

    CloseEventTimer(CloseTimerController timerController, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.timerController = timerController;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.debug(timerController.controller.tag, "Close Event Timer Tick " + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        Logger.debug(timerController.controller.tag, "Close Event Timer Finish");
        // skipForceClose works as a one-shot flag. An expiry while it is set clears it and skips
        // the close, so only a later timer run can force-close.
        if (timerController.controller.skipForceClose) {
            timerController.controller.skipForceClose = false;
        } else {
            timerController.controller.closeWithReason("forceClose");
        }
    }
}
