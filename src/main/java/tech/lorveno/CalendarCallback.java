/*
 * Relays calendar-event outcomes from CalendarHelper to the MRAID bridge: a start is only logged
 * at debug level, while a failure goes back to the ad's script as an error tagged
 * createCalendarEvent.
 */
package tech.lorveno;

import android.util.Log;

class CalendarCallback implements CalendarHelper.CalendarListener {

    final MraidView.MraidBridge bridge;

    CalendarCallback(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onCalendarStarted() {
        if (TagLogger.isLogLevelEnabled(Log.DEBUG)) {
            MraidView.logger.d("Calendar activity started");
        }
    }

    @Override
    public void onCalendarError(final String error) {
        bridge.sendError(error, "createCalendarEvent");
    }

}
