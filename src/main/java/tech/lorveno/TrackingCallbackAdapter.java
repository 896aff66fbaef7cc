/*
 * Adapts TrackingListener events into calls on a TrackingResultCallback. Each event sends a
 * success flag, one of two preset ids, and the event's message.
 */
package tech.lorveno;

class TrackingCallbackAdapter implements TrackingListener {
    final TrackingManager trackingManager;
    final WebEventListener.TrackingResultCallback callback;
    final String startedId;
    final String failedId;

    TrackingCallbackAdapter(TrackingManager trackingManager, WebEventListener.TrackingResultCallback callback, String startedId, String failedId) {
        this.trackingManager = trackingManager;
        this.callback = callback;
        this.startedId = startedId;
        this.failedId = failedId;
    }

    @Override
    public void onTrackingStarted(String msg) {
        // A null callback makes every event a no-op.
        if (callback != null) {
            callback.onResult(true, startedId, msg);
        }
    }

    @Override
    public void onTrackingFailedToStart(String msg) {
        if (callback != null) {
            callback.onResult(false, failedId, msg);
        }
    }

    @Override
    public void onTrackingStopped(String msg) {
        if (callback != null) {
            // A stop is reported as success under startedId, the same id a start uses, so the
            // callback cannot tell the two apart by id.
            callback.onResult(true, startedId, msg);
        }
    }
}
