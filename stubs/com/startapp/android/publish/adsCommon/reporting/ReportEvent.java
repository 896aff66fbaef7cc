// Stand-in for the ad network's event reporting, which is not part of this project.
package com.startapp.android.publish.adsCommon.reporting;

public class ReportEvent {
    final ReportEventType type;
    final String source;
    final String message;

    public ReportEvent(ReportEventType type, String source, String message) {
        this.type = type;
        this.source = source;
        this.message = message;
    }
}
