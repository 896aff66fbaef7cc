// Stand-in for the ad network's event reporting, which is not part of this project.
package com.startapp.android.publish.adsCommon.reporting;

public enum ReportEventType {
    EXCEPTION
}
