/*
 * Sends a GET to each URL on a background thread and ignores the responses; failures are only
 * logged.
 */
package tech.lorveno;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Requests each given URL (GET) to log an event on a server. */
class LogTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... urls) {
        for (String url : urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Reading the status code sends the request; the body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // A bad or unreachable URL is logged, and the loop goes on to the next one.
                Logger.error("LogTask", url + ": " + e);
            }
        }
        return null;
    }
}
