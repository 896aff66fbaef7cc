/*
 * Describes how a video ad's playback failed: the error type, a message and the playback position
 * at that moment.
 */
package com.startapp.android.publish.ads.video.player;

/** The errors a video ad's player ends with. */
public interface VideoPlayer {
    enum VideoPlayerErrorType {
        /**
         * The only error type, raised by VideoMode's BufferingTimeout.
         */
        BUFFERING_TIMEOUT
    }

    class VideoPlayerError {
        public final VideoPlayerErrorType type;
        public final String message;
        /** Playback position in milliseconds */
        public final int position;

        public VideoPlayerError(VideoPlayerErrorType type, String message, int position) {
            this.type = type;
            this.message = message;
            this.position = position;
        }
    }
}
