/*
 * Relays video playback outcomes from MediaHelper to the bridge: a started video is logged with
 * its URI at debug level only, and a failure is sent to the script as a playVideo error.
 */
package tech.lorveno;

import android.net.Uri;
import android.util.Log;

class VideoCallback implements MediaHelper.PlayVideoListener {

    final MraidView.MraidBridge bridge;

    VideoCallback(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onVideoStarted(final Uri uri) {
        if (TagLogger.isLogLevelEnabled(Log.DEBUG)) {
            MraidView.logger.d(String.format("Video activity started for <%s>", uri.toString()));
        }
    }

    @Override
    public void onVideoError(final String error) {
        bridge.sendError(error, "playVideo");
    }

}
