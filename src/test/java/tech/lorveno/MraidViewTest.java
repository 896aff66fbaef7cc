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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.verizon.ads.webview.MRAIDExpandedActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MraidViewTest.ShadowSizedWebView.class)
public class MraidViewTest {

    /**
     * Robolectric's WebView has no engine to take the frame its layout gives it, nor relays out for
     * new params; this one does, and keeps every script evaluated.
     */
    @Implements(WebView.class)
    public static class ShadowSizedWebView extends ShadowWebView {
        @RealObject
        private WebView real;
        final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewReflector.class, real).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected void setLayoutParams(ViewGroup.LayoutParams params) {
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

    private static final String DEFAULT = "MmJsBridge.mraid.setState(\"default\",{\"x\":0,\"y\":56,\"width\":300,\"height\":250})";
    private List<String> js;
    private final List<String> calls = new ArrayList<>();
    private final MraidView.MraidListener listener = (MraidView.MraidListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{MraidView.MraidListener.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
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

    /** The app's part: an ad view on a wrapper of its activity, in its layout, with the ad's page. */
    private void place(boolean interstitial, int width) {
        Context context = new MutableContextWrapper(activity);
        view = interstitial ? new MraidView.InterstitialMraidView(context, listener) : new MraidView(context, listener);
        js = ((ShadowSizedWebView) Shadow.extract(view)).scripts;
        layout.addView(view, new FrameLayout.LayoutParams(width, 250));
        view.loadDataWithBaseURL(null, "<html></html>", "text/html", "UTF-8", null);
        idle();
    }

    private void pageLoaded() {
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        idle();
    }

    private MRAIDExpandedActivity expand(String json) {
        view.mraidBridge.expand(json);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MRAIDExpandedActivity.class.getName(), intent.getComponent().getClassName());
        MRAIDExpandedActivity expanded = Robolectric.buildActivity(MRAIDExpandedActivity.class, intent).setup().get();
        idle();
        return expanded;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> names() {
        return js.stream().map(s -> s.substring("MmJsBridge.mraid.".length(), s.indexOf('(')))
                .collect(Collectors.toList());
    }

    private String last() {
        return js.get(js.size() - 1);
    }

    @Test
    public void readySendsInitialPropertiesStateLastThenPositions() {
        place(false, 0);
        pageLoaded();
        assertEquals(List.of(), js);

        view.setLayoutParams(new FrameLayout.LayoutParams(300, 250));
        idle();
        assertEquals(List.of("setPlacementType", "setSupports", "setOrientation", "setViewable", "setVolume",
                "setExposureChange", "setScreenSize", "setState"), names());
        assertEquals(DEFAULT, last());

        layout.setPadding(0, 10, 0, 0);
        idle();
        assertEquals("MmJsBridge.mraid.setPositions({\"currentPosition\":{\"x\":0,\"y\":66,\"width\":300,\"height\":250}})", last());
        view.dispatchWindowVisibilityChanged(View.GONE);
        js.clear();
        layout.setPadding(0, 20, 0, 0);
        idle();
        assertEquals(List.of(), js);
    }

    @Test
    public void expandMovesTheViewToTheExpandedActivityAndCloseBringsItBack() {
        place(false, 300);
        view.mraidBridge.expand("{}");
        idle();
        assertEquals("MmJsBridge.mraid.throwMraidError(\"Cannot expand in current state<loading>\",\"expand\")", last());

        pageLoaded();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        MRAIDExpandedActivity expanded = expand("{\"width\":200}");
        assertSame(expanded, ActivityUtils.getActivity(view));
        assertEquals(200, view.getWidth());
        assertTrue(last(), js.contains("MmJsBridge.mraid.setState(\"expanded\",{\"x\":60,\"y\":0,\"width\":200,\"height\":470})"));

        view.closeIndicator.performClick();
        idle();
        assertTrue(expanded.isFinishing());
        assertSame(layout, view.getParent());
        assertSame(params, view.getLayoutParams());
        assertTrue(js.contains(DEFAULT));
        assertEquals(List.of("onReady", "onExpand", "onReady"), calls);

        MRAIDExpandedActivity second = expand("{\"url\":\"http://127.0.0.1/ad.html\"}");
        assertSame(layout, view.getParent());
        MraidView shown = (MraidView) ((ViewGroup) second.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/ad.html", shadowOf(shown).getLastLoadedUrl());
    }

    @Test
    public void resizeThenCloseRestoresThePlacement() {
        place(false, 300);
        pageLoaded();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.mraidBridge.resize("{\"width\":100,\"height\":50,\"offsetX\":10,\"offsetY\":20}");
        idle();
        assertSame(view.resizeContainer, view.getParent());
        assertEquals(100, view.getWidth());
        assertEquals(20f, view.getTranslationY(), 0);
        assertTrue(js.contains("MmJsBridge.mraid.setState(\"resized\",{\"x\":10,\"y\":76,\"width\":100,\"height\":50})"));

        view.mraidBridge.close();
        idle();
        assertSame(layout, view.getParent());
        assertSame(params, view.getLayoutParams());
        assertEquals(0f, view.getTranslationY(), 0);
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(last(), js.contains(DEFAULT));
    }

    @Test
    public void interstitialCloseHidesWithoutListenerCall() {
        place(true, 300);
        pageLoaded();
        calls.clear();
        view.mraidBridge.close();
        idle();
        assertTrue(last().startsWith("MmJsBridge.mraid.setState(\"hidden\""));
        assertEquals(List.of(), calls);
        assertNull(view.getParent());
    }

    @Test
    public void orientationIsAppliedWhenExpandedAndRotationSentOnce() {
        place(false, 300);
        pageLoaded();
        view.mraidBridge.setOrientationProperties("{\"forceOrientation\":\"landscape\"}");
        idle();
        assertTrue(js.stream().noneMatch(s -> s.contains("throwMraidError")));
        MRAIDExpandedActivity expanded = expand("{}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, expanded.getRequestedOrientation());
        view.mraidBridge.setOrientationProperties("{\"forceOrientation\":\"portrait\"}");
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, expanded.getRequestedOrientation());

        js.clear();
        RuntimeEnvironment.setQualifiers("+land");
        view.requestLayout();
        idle();
        view.requestLayout();
        idle();
        assertEquals(1, names().stream().filter("setOrientation"::equals).count());
        assertTrue(js.contains("MmJsBridge.mraid.setOrientation(\"landscape\")"));
    }
}
