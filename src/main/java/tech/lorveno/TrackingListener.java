/*
 * Three callbacks, each with a message, for tracking that starts, fails to start or stops.
 */
package tech.lorveno;

/** What the viewability service reports about the tracking of a WebView. */
public interface TrackingListener {
    void onTrackingStarted(String message);

    void onTrackingFailedToStart(String message);

    void onTrackingStopped(String message);
}
