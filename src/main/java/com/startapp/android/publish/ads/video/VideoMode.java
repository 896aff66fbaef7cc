/*
 * Plays an ad's video full screen and watches it for stalls. The constructor puts a VideoView and
 * a hidden, centered ProgressBar in one FrameLayout, attaches a BufferingListener and starts
 * playback. A buffering start shows the indicator and arms a BufferingTimeout on the main handler;
 * a buffering end cancels it and hides the indicator. If the timeout fires first, it reports a
 * BUFFERING_TIMEOUT error, which logs, stops playback and finishes the activity.
 */
package com.startapp.android.publish.ads.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.startapp.android.publish.ads.video.player.VideoPlayer;
import com.startapp.android.publish.adsCommon.reporting.EventReporter;
import com.startapp.android.publish.adsCommon.reporting.ReportEvent;
import com.startapp.android.publish.adsCommon.reporting.ReportEventType;

import tech.lorveno.Logger;

/**
 * Plays a video ad in its activity, with a buffering indicator over the video.
 */
public class VideoMode {
    /**
     * Milliseconds one buffering stall may last before playback is abandoned: ten seconds.
     */
    static final long BUFFERING_TIMEOUT = 10000L;

    final Activity activity;
    final VideoView player;
    final ProgressBar bufferingIndicator;
    /**
     * Main-looper handler, so the timeout runs on the UI thread, where the views may be changed.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by BufferingTimeout, just before the error path runs.
     */
    boolean bufferingTimedOut;
    /** Playback position in milliseconds when buffering last started */
    int playbackPosition;

    /** Fills the activity with the player and starts the video. */
    public VideoMode(Activity activity, Uri video) {
        this.activity = activity;
        player = new VideoView(activity);
        bufferingIndicator = new ProgressBar(activity);
        bufferingIndicator.setVisibility(View.GONE);
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(player);
        // Added after the player, so the indicator is drawn above the video; WRAP_CONTENT with
        // CENTER keeps it a small spinner in the middle.
        layout.addView(bufferingIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.setContentView(layout);
        player.setOnInfoListener(new BufferingListener(this));
        player.setVideoURI(video);
        player.start();
    }

    public Activity getActivity() {
        return activity;
    }

    void startBufferingIndicator() {
        bufferingIndicator.setVisibility(View.VISIBLE);
    }

    void stopBufferingIndicator() {
        bufferingIndicator.setVisibility(View.GONE);
    }

    /** Ends the video ad. */
    void onVideoError(VideoPlayer.VideoPlayerError error) {
        // Example log line: "BUFFERING_TIMEOUT at 12000 ms: Buffering timeout reached".
        Logger.error("VideoMode", error.type + " at " + error.position + " ms: " + error.message);
        player.stopPlayback();
        // Finishing the activity ends the ad; nothing resumes playback after an error.
        activity.finish();
    }

    /**
     * Shows the buffering indicator while the player buffers and gives up when buffering lasts
     * longer than {@link VideoMode#BUFFERING_TIMEOUT}.
     */
    static final class BufferingListener implements MediaPlayer.OnInfoListener {
        final VideoMode videoMode;
        /**
         * A single Runnable per listener, so removeCallbacks in onInfo can find every pending post
         * of it.
         */
        private final Runnable timeout = new BufferingTimeout(this);

        BufferingListener(VideoMode videoMode) {
            this.videoMode = videoMode;
        }

        @Override
        public boolean onInfo(MediaPlayer player, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // Recorded here so the timeout error reports where playback stalled, not where it
                // stands when the timeout fires.
                videoMode.playbackPosition = videoMode.player.getCurrentPosition();
                videoMode.startBufferingIndicator();
                // Each buffering start posts the same timeout again. One buffering end removes
                // them all, because removeCallbacks drops every pending post of that Runnable.
                videoMode.handler.postDelayed(timeout, VideoMode.BUFFERING_TIMEOUT);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                videoMode.handler.removeCallbacks(timeout);
                videoMode.stopBufferingIndicator();
            }
            // Returning false reports the event as not handled.
            return false;
        }
    }

    /**
     * Handles a buffering timeout
     */
    static final class BufferingTimeout implements Runnable {
        private BufferingListener owner;

        BufferingTimeout(BufferingListener outer) {
            this.owner = outer;
        }

        @Override
        public final void run() {
            try {
                owner.videoMode.stopBufferingIndicator();
                // The flag is set before onVideoError runs, so anything that error path checks already
                // sees the timeout.
                owner.videoMode.bufferingTimedOut = true;
                owner.videoMode.onVideoError(new VideoPlayer.VideoPlayerError(VideoPlayer.VideoPlayerErrorType.BUFFERING_TIMEOUT, "Buffering timeout reached", owner.videoMode.playbackPosition));
            } catch(Exception exception) {
                // Any failure is reported instead of thrown, so this task never passes an exception to
                // the thread running it.
                EventReporter.report(owner.videoMode.getActivity().getApplicationContext(), new ReportEvent(ReportEventType.EXCEPTION, "VideoMode.startBufferingIndicator", exception.getMessage()), "");
            }
        }
    }
}
