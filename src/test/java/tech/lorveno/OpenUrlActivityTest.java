/*
 * Starts OpenUrlActivity with a URL and the immersive flag. It then checks that the activity's
 * WebView loaded that URL and that the window's system bars stay hidden. After the test shows the
 * bars again, the activity hides them once more after a delay.
 */
package tech.lorveno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.sdk.controller.OpenUrlActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenUrlActivityTest {

    @Test
    public void immersiveActivityLoadsUrlAndHidesBarsAgainWhenTheyReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenUrlActivity.class)
                .putExtra("url", "http://127.0.0.1/offer.html")
                .putExtra("immersive", true);
        OpenUrlActivity activity = Robolectric.buildActivity(OpenUrlActivity.class, intent).setup().get();
        // The WebView is taken as the first child of the content frame, so the activity must add
        // it there directly.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View decor = activity.getWindow().getDecorView();
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        assertEquals("http://127.0.0.1/offer.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(hidden, decor.getSystemUiVisibility());

        // The bars come back: the window reports the cleared flags to the listener at its next frame
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // At 499 ms the bars are still shown, and 100 ms later the hidden flags are back. So the
        // re-hide waits more than 499 ms and at most 599 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(hidden, decor.getSystemUiVisibility());
    }
}
