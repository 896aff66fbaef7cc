/*
 * A WebView that runs an MRAID creative and keeps it informed. Calls from the page arrive on
 * MraidBridge, which posts each action to the UI thread; answers go back as JavaScript calls built
 * by callJavascript. The bridge holds the shared ad state: load and size readiness, the MRAID
 * state string, the requested orientation and a pending picture request. Resizing moves the view
 * into a ViewportHost over the activity's content. While the view is attached, ExposureTracker
 * recomputes visibility on every layout and scroll.
 */
package tech.lorveno;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.verizon.ads.webview.MRAIDExpandedActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A WebView that shows an MRAID ad. The creative reaches native code only through the
 * {@link MraidBridge}'s JavaScript interface; native code answers through {@link #callJavascript}.
 * Create it on a {@link android.content.MutableContextWrapper} of the activity: expanding moves it
 * into {@link MRAIDExpandedActivity}, and collapsing rebases the wrapper on the original activity.
 */
public class MraidView extends WebView {

    static final TagLogger logger = new TagLogger("MraidView");
    /**
     * Shared by all views. callJavascript and WebViewCache timeouts post here so they run on the
     * UI thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Hands a view over to the expanded activity, which takes it back by the id in its Intent. */
    public static final WebViewCache webViewCache = new WebViewCache();

    final MraidBridge mraidBridge = new MraidBridge(this);
    /**
     * Null when the app gave none; read it through getWebViewListener.
     */
    final MraidListener listener;
    /**
     * A "Close" label drawn as a child of this WebView; setState decides when it shows.
     */
    final View closeIndicator;
    final ExposureTracker exposureTracker = new ExposureTracker();
    final ExposureRunnable exposureRunnable = new ExposureRunnable(this);
    /**
     * Set by InterstitialMraidView. It blocks resizing and makes setState always show the close
     * label.
     */
    boolean interstitial;
    boolean immersive;
    /**
     * The three original values are saved by the first resize, before the view leaves its parent.
     */
    ViewGroup originalParent;
    ViewGroup.LayoutParams originalLayoutParams;
    PointF originalTranslation;
    /**
     * Non-null once the view has been resized; later resizes reuse this host.
     */
    ViewportHost resizeContainer;
    Rect lastExposedRect;
    float lastExposedPercentage;
    boolean exposureChangeEnabled = true;
    int lastOrientation;
    PictureTask pictureTask;

    /** @param listener the app's listener, or null */
    public MraidView(final Context context, final MraidListener listener) {
        super(context);
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        // The page sees the bridge as window.MraidBridge, and only its @JavascriptInterface
        // methods are callable.
        addJavascriptInterface(mraidBridge, "MraidBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                // This check covers a size that was known before the page finished. The ready flag
                // in onSizeKnown keeps the initial properties from being sent twice.
                mraidBridge.pageLoaded = true;
                if (mraidBridge.sizeKnown) {
                    mraidBridge.onSizeKnown();
                }
            }
        });
        lastOrientation = context.getResources().getConfiguration().orientation;
        addOnLayoutChangeListener(new LayoutChangeListener(this));

        final TextView close = new TextView(context);
        close.setText("Close");
        // Hidden until setState shows it.
        close.setVisibility(GONE);
        close.setOnClickListener(new CloseClickListener(this));
        addView(close);
        closeIndicator = close;
    }

    /** Closes as the creative's close() does: collapses an expanded or resized view, hides an interstitial. */
    public void close() {
        // Posted, so a close that arrives on the JavaScript thread still runs on the UI thread.
        post(new CollapseRunnable(mraidBridge));
    }

    /** The expanded activity shows this view now. */
    public void onExpanded() {
        // Called by MRAIDExpandedActivity once the handed-over view is in place.
        mraidBridge.setState("expanded");
        getWebViewListener().onExpand();
    }

    MraidListener getWebViewListener() {
        // With no listener given, each call returns a new EmptyMraidListener, so callers never
        // need a null check.
        return listener != null ? listener : new EmptyMraidListener(this);
    }

    /** Calls the script's function with the arguments JSON-encoded, on the UI thread. */
    void callJavascript(final String function, final Object... args) {
        // Example: callJavascript("f", "a", 2) builds ["a",2] and runs f("a",2); with no arguments
        // it builds [] and runs f().
        final String json = new JSONArray(Arrays.asList(args)).toString();
        final String script = function + "(" + json.substring(1, json.length() - 1) + ")";
        // evaluateJavascript must run on the UI thread, so the call is always posted, even from
        // that thread.
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** A view that a URL expansion opened starts expanded; any other starts in default. */
    String getInitialState() {
        // Walks the context wrappers to the activity, so a view rebased on the expanded activity
        // counts as expanded.
        return ActivityUtils.getActivity(this) instanceof MRAIDExpandedActivity ? "expanded" : "default";
    }

    static boolean areRectsEqual(final Rect a, final Rect b) {
        return Objects.equals(a, b);
    }

    /** The media volume in percent. */
    static double getVolume(final Context context) {
        final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Example: level 5 of a maximum of 15 gives 33.33.
        return 100.0 * audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The close region is the top right corner, 50 dp square.
        final int size = Math.round(50 * getResources().getDisplayMetrics().density);
        // A WebView lays out its children as an AbsoluteLayout, so these params give the label an
        // absolute position.
        closeIndicator.setLayoutParams(new AbsoluteLayout.LayoutParams(size, size, width - size, 0));
    }

    @Override
    protected void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, that is INVISIBLE or GONE, suspends position updates.
        mraidBridge.positionUpdatesSuspended = visibility != VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(exposureTracker);
        getViewTreeObserver().addOnScrollChangedListener(exposureTracker);
        if (exposureChangeEnabled) {
            // Runs after the current layout once the view is attached; skipped when exposure
            // reporting is off.
            post(exposureRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, while the view still uses the window's observer that the listeners
        // were added to.
        getViewTreeObserver().removeOnGlobalLayoutListener(exposureTracker);
        getViewTreeObserver().removeOnScrollChangedListener(exposureTracker);
        // Keeps a pending exposure run from firing on a detached view.
        removeCallbacks(exposureRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * After each layout or scroll of the window: the visible part of the view, and a position
     * update.
     */
    class ExposureTracker implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
        /**
         * Null while the view is not on screen.
         */
        Rect exposedRect;
        float exposedPercentage;

        @Override
        public void onGlobalLayout() {
            // A layout pass can move or resize the view just as a scroll can, so both recompute
            // the same way.
            onScrollChanged();
        }

        @Override
        public void onScrollChanged() {
            final Rect visible = new Rect();
            // isShown covers hidden ancestors; getLocalVisibleRect returns false when no part of
            // the view is visible.
            final boolean shown = isShown() && getLocalVisibleRect(visible);
            exposedRect = shown ? visible : null;
            // Example: a 200 x 100 px view with 200 x 50 px visible is 50 percent exposed.
            exposedPercentage = shown ? 100f * visible.width() * visible.height() / (getWidth() * getHeight()) : 0;
            mraidBridge.viewable = shown;
            // A position update is posted on every layout and scroll, to run after the current
            // pass.
            post(new UpdatePositionRunnable(mraidBridge));
        }
    }

    /** What the creative calls (on a JavaScript thread); each call is carried out on the UI thread. */
    public static class MraidBridge {
        final MraidView view;
        /**
         * The MRAID state string; only setState changes it.
         */
        String state = "loading";
        boolean pageLoaded;
        /**
         * Set once, when both the page and the size are known; exposure changes reach the creative
         * only after that.
         */
        boolean ready;
        boolean sizeKnown;
        boolean positionUpdatesSuspended;
        boolean viewable;
        /**
         * True from a storePicture call until a PictureTask is created for it.
         */
        boolean pictureRequested;
        String pictureUrl;
        /**
         * Kept between calls and passed with every expand; only setOrientationProperties changes
         * it.
         */
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

        MraidBridge(final MraidView view) {
            this.view = view;
        }

        /** {"url", "width", "height"}, all optional; sizes in dp. */
        @JavascriptInterface
        public void expand(final String json) {
            final JSONObject args = parse(json, "expand");
            if (args != null) {
                // Missing sizes default to -1. The null fallback of optString keeps a missing url
                // null rather than empty.
                view.post(new ExpandRunnable(this, new ExpandProperties(args.optInt("width", -1),
                        args.optInt("height", -1), requestedOrientation, args.optString("url", null))));
            }
        }

        /** {"width", "height", "offsetX", "offsetY"} in dp, the offset from where the view is. */
        @JavascriptInterface
        public void resize(final String json) {
            final JSONObject args = parse(json, "resize");
            if (args != null) {
                // Missing fields read as 0. The JSON is parsed here, and the resize itself runs on
                // the UI thread.
                view.post(() -> applyResize(args.optInt("width"), args.optInt("height"),
                        args.optInt("offsetX"), args.optInt("offsetY")));
            }
        }

        @JavascriptInterface
        public void close() {
            // Delegates to MraidView.close, which posts the collapse.
            view.close();
        }

        /** {"allowOrientationChange", "forceOrientation": "portrait", "landscape" or "none"}. */
        @JavascriptInterface
        public void setOrientationProperties(final String json) {
            final JSONObject args = parse(json, "setOrientationProperties");
            if (args != null) {
                final String force = args.optString("forceOrientation");
                // A forced orientation wins over allowOrientationChange. Example:
                // {"forceOrientation":"none","allowOrientationChange":false} gives LOCKED, while
                // an empty object gives UNSPECIFIED, since allowOrientationChange defaults to
                // true.
                requestedOrientation = "portrait".equals(force) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : "landscape".equals(force) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : args.optBoolean("allowOrientationChange", true) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        : ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                view.post(new OrientationRunnable(this));
            }
        }

        @JavascriptInterface
        public void storePicture(final String url) {
            // The url and the flag are set here, on the JavaScript thread, before the post, so
            // StartPictureTaskRunnable sees them.
            pictureUrl = url;
            pictureRequested = true;
            view.post(new StartPictureTaskRunnable(this));
        }

        @JavascriptInterface
        public void playVideo(final String url) {
            // Started on the UI thread with the view's context; the result goes to a
            // VideoCallback.
            view.post(() -> MediaHelper.playVideo(view.getContext(), url, new VideoCallback(this)));
        }

        /** {"description" (the title), "start", and optionally "end", "location", "summary"}. */
        @JavascriptInterface
        public void createCalendarEvent(final String json) {
            // The JSON is checked by CalendarHelper, which reports any fault through the
            // CalendarCallback.
            view.post(() -> CalendarHelper.createCalendarEvent(view.getContext(), json, new CalendarCallback(this)));
        }

        JSONObject parse(final String json, final String action) {
            try {
                return new JSONObject(json);
            } catch (final JSONException e) {
                // The creative receives the error with the name of the call that failed; on null
                // the callers do nothing.
                sendError("Invalid arguments <" + json + ">", action);
                return null;
            }
        }

        /** Shows the view at the asked size in a ViewportHost over the activity's content. */
        void applyResize(final int width, final int height, final int offsetX, final int offsetY) {
            // Allowed only from "default" or "resized", and never for an interstitial; in any
            // other case the creative gets an error.
            if (view.interstitial || !(TextUtils.equals(state, "default") || TextUtils.equals(state, "resized"))) {
                sendError(String.format("Cannot resize in current state<%s>", state), "resize");
                return;
            }
            final float density = view.getResources().getDisplayMetrics().density;
            // Only the first resize builds the host and moves the view; later ones change just the
            // size and the offset.
            if (view.resizeContainer == null) {
                final ViewGroup content = ActivityUtils.getActivity(view).findViewById(android.R.id.content);
                final int[] at = new int[2];
                final int[] contentAt = new int[2];
                // Both positions are window coordinates, so their difference is the view's place
                // inside the content view. Example: a view at (40, 300) and content at (0, 75)
                // give a padding of 40 left and 225 top, so the view stays where it was.
                view.getLocationInWindow(at);
                content.getLocationInWindow(contentAt);
                view.originalParent = (ViewGroup) view.getParent();
                view.originalLayoutParams = view.getLayoutParams();
                view.originalTranslation = new PointF(view.getTranslationX(), view.getTranslationY());
                view.resizeContainer = new ViewportHost(content.getContext(), "resized");
                view.resizeContainer.sizeListener = (w, h, sizeMode) ->
                        view.getWebViewListener().onSizeChange(new MraidListener.MraidProperties(w, h, sizeMode));
                // The host's padding keeps the view's place; its translation is the creative's offset.
                view.resizeContainer.setPadding(at[0] - contentAt[0], at[1] - contentAt[1], 0, 0);
                // A view can have only one parent, so it leaves the old one before addView. The
                // host then goes on top of the content.
                ActivityUtils.removeFromParent(view);
                view.resizeContainer.addView(view);
                content.addView(view.resizeContainer);
            }
            // Example: 320 x 50 dp at density 3 becomes 960 x 150 px, and an offset of 10 dp moves
            // the view 30 px.
            view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(width * density), Math.round(height * density)));
            view.setTranslationX(offsetX * density);
            view.setTranslationY(offsetY * density);
            // The state changes after the layout is applied, and the listener hears onResize last.
            setState("resized");
            view.getWebViewListener().onResize();
        }

        void undoResize() {
            // Takes the host off the content view; the view itself stays inside the host.
            ActivityUtils.removeFromParent(view.resizeContainer);
        }

        void setState(final String state) {
            this.state = state;
            // The close label shows for interstitials and in the expanded and resized states, and
            // hides in every other case.
            view.closeIndicator.setVisibility(view.interstitial || "expanded".equals(state) || "resized".equals(state)
                    ? VISIBLE : GONE);
            // The field changes at once; the creative is told later, on the UI thread.
            view.post(new SetStateRunnable(this, state));
            if ("hidden".equals(state)) {
                // Posted after the state message, so it runs after that message in the view's
                // queue.
                view.post(new CloseExpandedRunnable(this));
            }
        }

        void sendError(final String message, final String action) {
            // The creative gets the message and the action as the two arguments of this script
            // function.
            view.callJavascript("MmJsBridge.mraid.throwMraidError", message, action);
        }

        JSONObject getCurrentPosition() {
            final int[] at = new int[2];
            // Screen coordinates in pixels, converted to dp below.
            view.getLocationOnScreen(at);
            return dp(at[0], at[1], view.getWidth(), view.getHeight());
        }

        /** A rectangle in dp, as the creative measures. */
        JSONObject dp(final int x, final int y, final int width, final int height) {
            final float density = view.getResources().getDisplayMetrics().density;
            try {
                // Example: at density 2, (100, 200, 640, 100) px becomes x 50, y 100, width 320,
                // height 50.
                return new JSONObject().put("x", Math.round(x / density)).put("y", Math.round(y / density))
                        .put("width", Math.round(width / density)).put("height", Math.round(height / density));
            } catch (final JSONException e) {
                return null;
            }
        }

        /** Ready once the page has loaded and the view has a size: the creative gets its properties. */
        void onSizeKnown() {
            // Requires the loaded page; the ready flag makes this run at most once per view.
            if (pageLoaded && !ready) {
                ready = true;
                // The initial properties are posted, while the listener is told at once.
                view.post(new InitialPropertiesRunnable(this));
                view.getWebViewListener().onReady();
            }
        }

        JSONArray getSupports() {
            // The optional MRAID features this view reports, matching the bridge's calendar,
            // picture and video calls.
            return new JSONArray(List.of("calendar", "storePicture", "inlineVideo"));
        }

        void updateOrientation() {
            view.callJavascript("MmJsBridge.mraid.setOrientation", new DeviceHelper(view.getContext()).getScreenInfo().getOrientation());
        }

        /** Sent once ready; the values become the last ones sent. */
        void notifyExposureChange(final float percentage, final Rect rect) {
            view.lastExposedPercentage = percentage;
            // Recorded even before ready, but the creative is told only once ready.
            view.lastExposedRect = rect;
            if (ready) {
                view.callJavascript("MmJsBridge.mraid.setExposureChange", percentage,
                        rect == null ? null : dp(rect.left, rect.top, rect.width(), rect.height()));
            }
        }

        void setScreenSize(final Point size) {
            view.callJavascript("MmJsBridge.mraid.setScreenSize", size.x, size.y);
        }
    }

    /** An MRAID view shown as an interstitial: its close hides it and ends the activity that shows it. */
    public static class InterstitialMraidView extends MraidView {

        public InterstitialMraidView(final Context context, final MraidListener listener) {
            super(context, listener);
            // Set after the super constructor, which does not read it.
            interstitial = true;
        }

        /** Back from expanded, an interstitial is done. */
        void onCollapsed() {
            getWebViewListener().onClose();
        }
    }

    /** The creative's expansion: size in dp (-1 fills the screen), orientation, and a URL to show instead of this view. */
    static class ExpandProperties {
        final int width;
        final int height;
        final int orientation;
        final String url;

        ExpandProperties(final int width, final int height, final int orientation, final String url) {
            this.width = width;
            this.height = height;
            this.orientation = orientation;
            this.url = url;
        }
    }

    /** The container of a resized view; it reports its size changes to its sizeListener. */
    static class ViewportHost extends FrameLayout {

        interface SizeListener {
            void onSizeChanged(int width, int height, String sizeMode);
        }

        /**
         * The mode reported with each size change; applyResize uses "resized".
         */
        final String sizeMode;
        SizeListener sizeListener;

        ViewportHost(final Context context, final String sizeMode) {
            super(context);
            this.sizeMode = sizeMode;
        }

        @Override
        protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            // Posted, so the listener runs after the current layout pass instead of inside it.
            post(new SizeChangedRunnable(this, width, height));
        }
    }

    /** Stores the picture that the creative asked for, off the UI thread. */
    static class PictureTask extends AsyncTask<Void, Void, Void> {
        final Context context;
        final MraidBridge bridge;

        PictureTask(final Context context, final MraidBridge bridge) {
            this.context = context;
            this.bridge = bridge;
            // The request is taken.
            bridge.pictureRequested = false;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Runs on the AsyncTask background thread, as the blocking download in storePicture
            // requires.
            MediaHelper.storePicture(context, bridge.pictureUrl, new StorePictureCallback(bridge));
            return null;
        }
    }

    /** Views handed over by id; one not taken back within its timeout is dropped. */
    public static final class WebViewCache {
        private final SparseArray<View> views = new SparseArray<>();
        private int lastId;

        int put(final View view, final long timeoutMillis) {
            // Ids start at 1, so 0 never names a view.
            final int id = ++lastId;
            views.put(id, view);
            // Drops the view after the timeout unless it was taken first; after a take, the
            // removal finds nothing.
            mainHandler.postDelayed(() -> views.remove(id), timeoutMillis);
            return id;
        }

        public View take(final int id) {
            final View view = views.get(id);
            // Each view can be taken once; a second take, or one after the timeout, returns null.
            views.remove(id);
            return view;
        }
    }

    /** What the app hears from the ad. */
    public interface MraidListener {
        void onReady();

        void onClose();

        void onExpand();

        void onResize();

        void onError(MraidCommand mraidCommand);

        void onStateChange(MraidProperties properties);

        void onSizeChange(MraidProperties properties);

        /** The command an error is about. */
        class MraidCommand {
        }

        /** The size of the ad's container in pixels, and how it is shown. */
        class MraidProperties {
            public final int width;
            public final int height;
            public final String sizeMode;

            MraidProperties(final int width, final int height, final String sizeMode) {
                this.width = width;
                this.height = height;
                this.sizeMode = sizeMode;
            }
        }
    }
}
