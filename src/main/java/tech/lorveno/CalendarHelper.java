/*
 * Turns a creative's JSON into a calendar insert Intent and starts it, calling the listener
 * exactly once. It calls onCalendarError for bad JSON, an unparseable date or a missing calendar
 * app. Otherwise it calls onCalendarStarted after the activity has started.
 */
package tech.lorveno;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Opens the device's calendar to insert the event that a creative describes: description (the
 * title), start, and optionally end, location and summary; dates as "yyyy-MM-dd'T'HH:mm[:ss]Z".
 */
public final class CalendarHelper {

    public interface CalendarListener {
        void onCalendarStarted();

        void onCalendarError(String error);
    }

    /**
     * Tried in order, first with seconds and then without; Z takes a numeric zone such as -0800.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ"};

    private CalendarHelper() {
    }

    public static void createCalendarEvent(final Context context, final String json, final CalendarListener listener) {
        final Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        try {
            final JSONObject event = new JSONObject(json);
            // getString throws JSONException when "description" or "start" is missing, and that
            // lands in the catch below.
            intent.putExtra(CalendarContract.Events.TITLE, event.getString("description"));
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parseDate(event.getString("start")).getTime());
            if (event.has("end")) {
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parseDate(event.getString("end")).getTime());
            }
            // optString gives an empty string for a missing key, so the location and summary
            // extras are always set, possibly empty.
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.optString("location"));
            intent.putExtra(CalendarContract.Events.DESCRIPTION, event.optString("summary"));
        } catch (final JSONException | ParseException e) {
            listener.onCalendarError("Invalid calendar event <" + json + ">: " + e.getMessage());
            return;
        }

        // Needed because the context need not be an activity; starting an activity from another
        // context without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            listener.onCalendarError("No calendar activity found");
            return;
        }
        listener.onCalendarStarted();
    }

    private static Date parseDate(final String date) throws ParseException {
        for (final String format : DATE_FORMATS) {
            try {
                // A new formatter per attempt, since a SimpleDateFormat is not safe to share
                // between threads.
                return new SimpleDateFormat(format, Locale.US).parse(date);
            } catch (final ParseException e) {
                // try the next format
            }
        }
        // Offset 0, because the failure is reported for the whole string rather than a position in
        // it.
        throw new ParseException("Unparseable date <" + date + ">", 0);
    }

}
