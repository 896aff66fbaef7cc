package tech.lorveno;

import android.os.CountDownTimer;

class CloseEventTimer extends CountDownTimer {
    final CloseTimerController bridge;

    CloseEventTimer(CloseTimerController bridge, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.bridge = bridge;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.debug(bridge.controller.tag, "Close Event Timer Tick " + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        Logger.debug(bridge.controller.tag, "Close Event Timer Finish");
        if (bridge.controller.skipForceClose) {
            bridge.controller.skipForceClose = false;
        } else {
            bridge.controller.closeWithReason("forceClose");
        }
    }
}
