/*
 * A plain activity that lets content shown in it request a screen orientation through one public
 * method that passes the value to the framework.
 */
package tech.lorveno;

import android.app.Activity;

/**
 * An activity whose orientation the MRAID view that it shows may set.
 */
public class OrientableActivity extends Activity {

    /** @param orientation one of ActivityInfo's SCREEN_ORIENTATION_ values */
    public void applyOrientation(final int orientation) {
        setRequestedOrientation(orientation);
    }

}
