package com.startapp.android.publish.ads.video;

import com.startapp.android.publish.ads.video.player.VideoPlayer;
import com.startapp.android.publish.adsCommon.reporting.EventReporter;
import com.startapp.android.publish.adsCommon.reporting.ReportEvent;
import com.startapp.android.publish.adsCommon.reporting.ReportEventType;

/**
 * Handles a buffering timeout
 */
final class VideoMode$3$1 implements Runnable {
    private VideoMode$3 owner;

    VideoMode$3$1(VideoMode$3 outer) {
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
