/*
 * Drives VideoMode's buffering timeout on Robolectric's paused main looper by calling the player's
 * info listener directly. One test buffers past VideoMode.BUFFERING_TIMEOUT and expects the
 * indicator hidden, the timed-out flag set, a log line giving the playback position, playback
 * stopped and the activity finishing. The other test ends buffering a millisecond early and
 * expects none of that.
 */
package com.startapp.android.publish.ads.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoModeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final VideoMode videoMode = new VideoMode(activity, Uri.parse("file:///sdcard/ad.mp4"));
    // What the video view's media player calls while it buffers
    private final MediaPlayer.OnInfoListener player = ReflectionHelpers.getField(videoMode.player, "mOnInfoListener");

    @Test
    public void bufferingPastTheTimeoutEndsTheAdWithItsPosition() {
        // Sets the position the timeout reports: 4200 appears in the expected log message.
        videoMode.player.seekTo(4200);
        player.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals(View.VISIBLE, videoMode.bufferingIndicator.getVisibility());

        // Advancing by exactly the timeout makes the posted timeout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoMode.BUFFERING_TIMEOUT));

        assertEquals(View.GONE, videoMode.bufferingIndicator.getVisibility());
        assertTrue(videoMode.bufferingTimedOut);
        assertEquals("BUFFERING_TIMEOUT at 4200 ms: Buffering timeout reached",
                ShadowLog.getLogsForTag("VideoMode").get(0).msg);
        assertFalse(videoMode.player.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bufferingThatEndsInTimeKeepsPlaying() {
        player.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        // One millisecond short of the deadline. Buffering then ends, and the second idle passes
        // the original deadline, showing that the timeout was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoMode.BUFFERING_TIMEOUT - 1));
        player.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoMode.BUFFERING_TIMEOUT));

        assertEquals(View.GONE, videoMode.bufferingIndicator.getVisibility());
        assertFalse(videoMode.bufferingTimedOut);
        assertTrue(videoMode.player.isPlaying());
        assertFalse(activity.isFinishing());
    }
}
