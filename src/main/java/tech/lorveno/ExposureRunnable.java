/*
 * Self-rescheduling poll that, every 200 ms, compares the exposure tracker's current rect and
 * percentage with the values last sent and notifies the bridge only when either one differs. It
 * keeps reposting itself while exposureChangeEnabled is true, so clearing that flag ends the loop
 * after the next run.
 */
package tech.lorveno;

class ExposureRunnable implements Runnable {

    final MraidView host;

    ExposureRunnable(final MraidView host) {
        this.host = host;
    }

    @Override
    public void run() {
        if ((host.exposureTracker != null) &&
                ((!MraidView.areRectsEqual(host.exposureTracker.exposedRect, host.lastExposedRect) || (host.lastExposedPercentage != host.exposureTracker.exposedPercentage)))) {
            host.lastExposedPercentage = host.exposureTracker.exposedPercentage;
            host.lastExposedRect = host.exposureTracker.exposedRect;
            host.mraidBridge.notifyExposureChange(host.lastExposedPercentage, host.lastExposedRect);
        }

        if (host.exposureChangeEnabled) {
            host.postDelayed(this, 200);
        } else {
            MraidView.logger.d("Stopping exposureChange notifications.");
        }
    }

}
