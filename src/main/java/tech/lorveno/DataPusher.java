/*
 * Receives data strings from the script, and a reset signal.
 */
package tech.lorveno;

/** Takes the data that the script pushes to the app (WebAdController.dataPusher). */
public interface DataPusher {
    void push(String data);

    void reset();
}
