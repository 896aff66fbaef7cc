/*
 * Watches the activity's system UI visibility and, when the bars come back, schedules the
 * activity's hide task to run again after a delay.
 */
package tech.lorveno;

import android.view.View;

import com.ironsource.sdk.controller.OpenUrlActivity;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final OpenUrlActivity activity;

    public SystemUiVisibilityListener(OpenUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Reschedule hiding of the system UI when these flags are no longer set
        if ((visibility & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0) {
            // Removing the pending task first keeps at most one hide queued. Repeated changes push
            // the hide back to 500 ms after the latest change.
            OpenUrlActivity.getHandler(activity).removeCallbacks(OpenUrlActivity.getHideTask(activity));
            OpenUrlActivity.getHandler(activity).postDelayed(OpenUrlActivity.getHideTask(activity), 500L);
        }
    }
}
