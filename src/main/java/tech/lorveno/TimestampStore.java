/*
 * Persists one timestamp string per app key and user id in the app's private shared preferences,
 * through a single instance that WebAdController's constructor installs.
 */
package tech.lorveno;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Keeps the offerwall's last credit timestamp per app key and user id (set up by WebAdController). */
class TimestampStore {
    static TimestampStore instance;
    final SharedPreferences prefs;

    TimestampStore(Context context) {
        prefs = context.getSharedPreferences("offerwall_timestamps", Context.MODE_PRIVATE);
    }

    static TimestampStore getInstance() {
        // Null until a WebAdController has been built. Each new controller replaces it.
        return instance;
    }

    /** False when it can't be stored: no app key or user id, or the write failed. */
    boolean store(String timestamp, String appKey, String userId) {
        // The key is appKey + "_" + userId, so "k" and "u" give "k_u". commit writes synchronously
        // and reports success.
        return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(userId)
                && prefs.edit().putString(appKey + "_" + userId, timestamp).commit();
    }
}
