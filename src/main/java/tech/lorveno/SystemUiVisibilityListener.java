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
        if ((visibility & 0x1002) == 0) {
            OpenUrlActivity.i(activity).removeCallbacks(OpenUrlActivity.F(activity));
            OpenUrlActivity.i(activity).postDelayed(OpenUrlActivity.F(activity), 500L);
        }
    }
}
