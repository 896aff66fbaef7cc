/*
 * Turns an immersive choice into the system UI visibility bits a view can set.
 */
package tech.lorveno;

import android.view.View;

public class SystemUiFlags {
    /** Flags that hide the status and navigation bars (until a swipe) when immersive, else none. */
    public static int getFlags(boolean immersive) {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so the non-immersive case clears every flag.
        return immersive ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_VISIBLE;
    }
}
