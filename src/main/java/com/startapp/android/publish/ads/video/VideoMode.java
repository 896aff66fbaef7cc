package com.startapp.android.publish.ads.video;

import android.app.Activity;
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

import tech.lorveno.Logger;

/**
 * Plays a video ad in its activity, with a buffering indicator over the video. Declares no
 * anonymous class: its listener is the top-level VideoMode$3.
 */
public class VideoMode {
    static final long BUFFERING_TIMEOUT = 10000L;

    final Activity activity;
    final VideoView player;
    final ProgressBar bufferingIndicator;
    final Handler handler = new Handler(Looper.getMainLooper());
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
        layout.addView(bufferingIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.setContentView(layout);
        player.setOnInfoListener(new VideoMode$3(this));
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
        Logger.error("VideoMode", error.type + " at " + error.position + " ms: " + error.message);
        player.stopPlayback();
        activity.finish();
    }
}
