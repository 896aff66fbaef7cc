/*
 * Callbacks for an ad's show start, end and failure, and for load success or failure.
 */
package tech.lorveno;

public interface AdEventListener {
    void onShowStart();
    void onShowEnd();
    void onShowFailed();
    void onLoaded();
    void onLoadFailed();
}
