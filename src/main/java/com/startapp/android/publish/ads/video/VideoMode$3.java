package com.startapp.android.publish.ads.video;

import android.media.MediaPlayer;

/**
 * Shows the buffering indicator while the player buffers and gives up when buffering lasts
 * longer than {@link VideoMode#BUFFERING_TIMEOUT}.
 */
final class VideoMode$3 implements MediaPlayer.OnInfoListener {
    final VideoMode videoMode;
    private final Runnable timeout = new VideoMode$3$1(this);

    VideoMode$3(VideoMode videoMode) {
        this.videoMode = videoMode;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            videoMode.playbackPosition = videoMode.player.getCurrentPosition();
            videoMode.startBufferingIndicator();
            videoMode.handler.postDelayed(timeout, VideoMode.BUFFERING_TIMEOUT);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            videoMode.handler.removeCallbacks(timeout);
            videoMode.stopBufferingIndicator();
        }
        return false;
    }
}
