/*
 * Exercises MraidView end to end inside a Robolectric activity: readiness, expanding into
 * MRAIDExpandedActivity and back, resize and close, interstitial hide, orientation, exposure
 * reports, picture storing, video and calendar intents, and size reports. A shadow WebView records
 * every evaluated script with the bridge prefix stripped, so assertions read bare calls such as
 * setState(...). The listener is a dynamic proxy: onSizeChange arguments go to sizes, and every
 * other callback's name goes to calls. Most effects are posted to the paused main looper, so each
 * action is followed by idle before anything is checked.
 */
package tech.lorveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.verizon.ads.webview.MRAIDExpandedActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MraidViewTest.ShadowSizedWebView.class)
public class MraidViewTest {

    /**
     * Robolectric's WebView has no engine to take the frame its layout gives it, nor relays out for
     * new params; this one does, and keeps each script evaluated (less "").
     */
    @Implements(WebView.class)
    public static class ShadowSizedWebView extends ShadowWebView {
        @RealObject
        private WebView real;
        final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Keeps every script with the prefix removed, so names() can cut each one at its first
            // parenthesis.
            scripts.add(script.replace("MmJsBridge.mraid.", ""));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Runs View's real setFrame, so getWidth reflects layout; the resize test reads 100.
            return reflector(ViewReflector.class, real).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected void setLayoutParams(ViewGroup.LayoutParams params) {
            // View's real setLayoutParams requests a new layout, so changing params in a test
            // resizes the view.
            reflector(ViewReflector.class, real).setLayoutParams(params);
        }

        @ForType(View.class)
        interface ViewReflector {
            @Direct
            boolean setFrame(int left, int top, int right, int bottom);

            @Direct
            void setLayoutParams(ViewGroup.LayoutParams params);
        }
    }

    /**
     * The state reported once the view is placed at 300x250. y 56 is where the layout sits in the
     * window, and the padding test shifts it from there.
     */
    private static final String DEFAULT = "setState(\"default\",{\"x\":0,\"y\":56,\"width\":300,\"height\":250})";
    private List<String> js;
    private final List<String> calls = new ArrayList<>();
    private final List<MraidView.MraidListener.MraidProperties> sizes = new ArrayList<>();
    /**
     * Every proxied call returns null, which only suits listener methods that return void or
     * objects.
     */
    private final MraidView.MraidListener listener = (MraidView.MraidListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{MraidView.MraidListener.class},
            (proxy, method, args) -> {
                if (method.getName().equals("onSizeChange")) {
                    sizes.add((MraidView.MraidListener.MraidProperties) args[0]);
                } else {
                    calls.add(method.getName());
                }
                return null;
            });
    private Activity activity;
    private FrameLayout layout;
    private MraidView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
    }

    /** The app's part: an ad view on a wrapper of its activity, in its layout, its page loaded. */
    private void place(boolean interstitial, int width) {
        // A wrapper rather than the activity itself. The expand test checks that
        // ActivityUtils.getActivity(view) still finds the right activity.
        Context context = new MutableContextWrapper(activity);
        view = interstitial ? new MraidView.InterstitialMraidView(context, listener) : new MraidView(context, listener);
        // Scripts come from this view's own shadow, so each test sees only its own view's calls.
        js = ((ShadowSizedWebView) Shadow.extract(view)).scripts;
        // A width of 0 leaves the view unsized, which holds back the ready properties until a real
        // size arrives.
        layout.addView(view, new FrameLayout.LayoutParams(width, 250));
        view.loadDataWithBaseURL(null, "<html></html>", "text/html", "UTF-8", null);
        // The shadow never finishes loading anything, so the test calls the client's
        // onPageFinished itself.
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        idle();
    }

    private MRAIDExpandedActivity expand(String json) {
        view.mraidBridge.expand(json);
        Intent intent = started();
        assertEquals(MRAIDExpandedActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the view started, because Robolectric only records started
        // activities and never launches them.
        MRAIDExpandedActivity expanded = Robolectric.buildActivity(MRAIDExpandedActivity.class, intent).setup().get();
        idle();
        return expanded;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private long count(String name) {
        return names().stream().filter(name::equals).count();
    }

    private List<String> names() {
        return js.stream().map(s -> s.substring(0, s.indexOf('('))).toList();
    }

    private String last() {
        return js.get(js.size() - 1);
    }

    private Intent started() {
        idle();
        // Idles first so that the posted start happens, then takes the next recorded intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertErrorFor(String action) {
        idle();
        // Errors are recognised by the failing action's name as the last string argument of the
        // final script.
        assertTrue(last(), last().endsWith(",\"" + action + "\")"));
    }

    @Test
    public void readySendsInitialPropertiesStateLastThenPositions() {
        place(false, 0);
        // Unsized, nothing is sent yet.
        assertEquals(List.of(), js);

        view.setLayoutParams(new FrameLayout.LayoutParams(300, 250));
        idle();
        // setState comes last, after all the initial properties.
        assertEquals(List.of("setPlacementType", "setSupports", "setOrientation", "setViewable", "setVolume",
                "setExposureChange", "setScreenSize", "setState"), names());
        assertEquals(DEFAULT, last());

        // Padding 10 moves the view down, so y 56 becomes 66 in the position update.
        layout.setPadding(0, 10, 0, 0);
        idle();
        assertEquals("setPositions({\"currentPosition\":{\"x\":0,\"y\":66,\"width\":300,\"height\":250}})", last());
        // Once the window is GONE, layout moves report nothing.
        view.dispatchWindowVisibilityChanged(View.GONE);
        js.clear();
        layout.setPadding(0, 20, 0, 0);
        idle();
        assertEquals(List.of(), js);
    }

    @Test
    public void expandMovesTheViewToTheExpandedActivityAndCloseBringsItBack() {
        place(false, 0);
        view.mraidBridge.expand("{}");
        // Expanding before the view has a size fails with an error naming expand.
        assertErrorFor("expand");

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(300, 250);
        view.setLayoutParams(params);
        idle();
        MRAIDExpandedActivity expanded = expand("{\"width\":200}");
        assertSame(expanded, ActivityUtils.getActivity(view));
        // Width 200 is kept, while x 60 and height 470 come from the expanded activity's area.
        assertTrue(js.contains("setState(\"expanded\",{\"x\":60,\"y\":0,\"width\":200,\"height\":470})"));

        view.closeIndicator.performClick();
        idle();
        assertTrue(expanded.isFinishing());
        assertSame(layout, view.getParent());
        assertSame(params, view.getLayoutParams());
        assertTrue(js.contains(DEFAULT));
        // onReady fires again after the return, so the listener sees two readies around one
        // onExpand.
        assertEquals(List.of("onReady", "onExpand", "onReady"), calls);

        // With a url, a new view in the expanded activity loads it, while the original view stays
        // in its layout.
        MRAIDExpandedActivity second = expand("{\"url\":\"http://127.0.0.1/ad.html\"}");
        assertSame(layout, view.getParent());
        MraidView shown = (MraidView) ((ViewGroup) second.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/ad.html", shadowOf(shown).getLastLoadedUrl());
    }

    @Test
    public void resizeThenCloseRestoresThePlacement() {
        place(false, 300);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.mraidBridge.resize("{\"width\":100,\"height\":50,\"offsetX\":10,\"offsetY\":20}");
        idle();
        assertSame(view.resizeContainer, view.getParent());
        assertEquals(100, view.getWidth());
        // offsetX 10 and offsetY 20 move the view from (0,56) to (10,76).
        assertTrue(js.contains("setState(\"resized\",{\"x\":10,\"y\":76,\"width\":100,\"height\":50})"));

        view.mraidBridge.close();
        idle();
        assertSame(layout, view.getParent());
        assertSame(params, view.getLayoutParams());
        // Content holds only the layout again, so close also removed the resize container.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(js.contains(DEFAULT));
    }

    @Test
    public void interstitialCloseHidesWithoutListenerCall() {
        place(true, 300);
        // Drops the calls made during placement, so only the callbacks of close would remain.
        calls.clear();
        view.mraidBridge.close();
        idle();
        // An interstitial close reports hidden, detaches the view and calls no listener method.
        assertTrue(last().startsWith("setState(\"hidden\""));
        assertEquals(List.of(), calls);
        assertNull(view.getParent());
    }

    @Test
    public void orientationIsAppliedWhenExpandedAndRotationSentOnce() {
        place(false, 300);
        MRAIDExpandedActivity expanded = expand("{}");
        view.mraidBridge.setOrientationProperties("{\"forceOrientation\":\"landscape\"}");
        idle();
        // forceOrientation is applied to the expanded activity's requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, expanded.getRequestedOrientation());

        js.clear();
        // After rotating the configuration to landscape, two layouts must report the orientation
        // only once.
        RuntimeEnvironment.setQualifiers("+land");
        view.requestLayout();
        idle();
        view.requestLayout();
        idle();
        assertEquals(1, count("setOrientation"));
        assertTrue(js.contains("setOrientation(\"landscape\")"));
    }

    @Test
    public void exposureChangeIsSentOncePerChangeUntilDisabled() {
        place(false, 300);
        js.clear();
        idleFor(400);
        // Fully visible, 400 ms of checks report no change.
        assertEquals(0, count("setExposureChange"));

        ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = -100;
        // A top margin of -100 hides 100 of 250 px, leaving 150 visible: that gives 60 percent and
        // a visible rectangle starting at y 100.
        view.requestLayout();
        idleFor(400);
        assertEquals(1, count("setExposureChange"));
        assertTrue(js.contains("setExposureChange(60,{\"x\":0,\"y\":100,\"width\":300,\"height\":150})"));

        // Once disabled, changes go unreported, even though the margin then restores full
        // visibility.
        view.exposureChangeEnabled = false;
        idleFor(200);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = 0;
        view.requestLayout();
        idleFor(1000);
        assertEquals(1, count("setExposureChange"));
    }

    @Test
    public void storePictureStoresTheServedImageOrSendsAnError() throws Exception {
        place(false, 300);
        File image = new File(activity.getCacheDir(), "ad.png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // Runs async tasks inline, so the copy finishes before idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        view.mraidBridge.storePicture(Uri.fromFile(image).toString());
        idle();
        assertEquals("ad.png stored in gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ad.png").exists());

        view.mraidBridge.storePicture("file:///nowhere/ad.png");
        // A file that doesn't exist yields an error naming storePicture.
        assertErrorFor("storePicture");
    }

    @Test
    public void playVideoStartsAVideoIntentOrSendsAnError() {
        place(false, 300);
        view.mraidBridge.playVideo("http://127.0.0.1/ad.mp4");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals("http://127.0.0.1/ad.mp4", intent.getDataString());

        view.mraidBridge.playVideo("");
        // An empty URL yields an error instead of an intent.
        assertErrorFor("playVideo");
    }

    @Test
    public void createCalendarEventStartsAnInsertIntentOrSendsAnError() {
        place(false, 300);
        view.mraidBridge.createCalendarEvent("{\"description\":\"Sale\",\"start\":\"2026-12-24T10:00+0000\"}");
        Intent intent = started();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.getData());
        assertEquals("Sale", intent.getStringExtra(CalendarContract.Events.TITLE));

        view.mraidBridge.createCalendarEvent("{}");
        // Without a description or start, an error is sent instead of an intent.
        assertErrorFor("createCalendarEvent");
    }

    @Test
    public void viewportHostSizeChangeReachesTheListener() {
        place(false, 300);
        view.mraidBridge.resize("{\"width\":100,\"height\":50}");
        idle();
        // New 200x300 params lay the container out again, and the listener's latest size report
        // carries that size in resized mode.
        view.resizeContainer.setLayoutParams(new FrameLayout.LayoutParams(200, 300));
        idle();
        MraidView.MraidListener.MraidProperties size = sizes.get(sizes.size() - 1);
        assertEquals("200x300 resized", size.width + "x" + size.height + " " + size.sizeMode);
    }
}
