/*
 * Runnable that applies the system UI flags chosen by SystemUiFlags for the activity's immersive
 * setting to its window's decor view.
 */
package tech.lorveno;

import com.ironsource.sdk.controller.OpenUrlActivity;

public class SystemUiHideTask implements Runnable {
    final OpenUrlActivity activity;

    public SystemUiHideTask(OpenUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().setSystemUiVisibility(SystemUiFlags.getFlags(OpenUrlActivity.isImmersive(activity)));
    }
}
