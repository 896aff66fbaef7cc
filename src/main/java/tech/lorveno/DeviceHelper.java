/*
 * Reports the screen size in dp and the orientation as the strings a creative expects. Both are
 * read from the context's current resources.
 */
package tech.lorveno;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * The screen of the device, as an MRAID creative measures it.
 */
class DeviceHelper {

    final Context context;

    DeviceHelper(final Context context) {
        this.context = context;
    }

    /** The screen size in dp. */
    Point getScreenSize() {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 1080 x 1920 px at density 2.625 gives 411 x 731 dp after rounding.
        return new Point(Math.round(metrics.widthPixels / metrics.density), Math.round(metrics.heightPixels / metrics.density));
    }

    ScreenInfo getScreenInfo() {
        return new ScreenInfo();
    }

    class ScreenInfo {

        /** "landscape" or "portrait". */
        String getOrientation() {
            // Anything but landscape, including an undefined orientation, reads as "portrait".
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? "landscape" : "portrait";
        }
    }

}
