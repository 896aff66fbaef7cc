/*
 * Parses a JSON string into an object, throwing JSONException when the string is invalid, and
 * prints it back as JSON.
 */
package tech.lorveno;

import org.json.JSONException;
import org.json.JSONObject;

/** A tracking or location request of the script, as JSON. */
class MoatParams {
    final JSONObject json;

    MoatParams(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
