package tech.lorveno;

import android.webkit.WebView;

/**
 * Stands in for the outside viewability measurement service, which can't be had here: it reports
 * the tracking of the given WebView as started at once.
 */
class ViewabilityService {
    static void startTracking(WebView webView, TrackingListener listener) {
        listener.onTrackingStarted("tracking started");
    }
}
