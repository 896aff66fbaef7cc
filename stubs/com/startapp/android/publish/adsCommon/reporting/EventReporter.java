// Stand-in for the ad network's event reporting, which is not part of this project: events are
// only logged here, not sent to its servers.
package com.startapp.android.publish.adsCommon.reporting;

import android.content.Context;
import android.util.Log;

public class EventReporter {
    public static void report(Context context, ReportEvent event, String extra) {
        Log.w("EventReporter", event.type + " in " + event.source + ": " + event.message + " " + extra);
    }
}
