/*
 * Wraps android.util.Log so that each instance writes debug and error lines under the tag it was
 * built with.
 */
package tech.lorveno;

import android.util.Log;

/**
 * A logger bound to one tag; the level check lets callers skip building messages that would not
 * be logged.
 */
public class TagLogger {
    private static final String TAG = "TagLogger";

    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Static: it checks the fixed "TagLogger" tag, whatever tag an instance holds.
     */
    public static boolean isLogLevelEnabled(int level) {
        return Log.isLoggable(TAG, level);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }
}
