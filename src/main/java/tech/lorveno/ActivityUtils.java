/*
 * View helpers: detach a view from its ViewGroup parent, and find the activity behind a view's
 * context by unwrapping ContextWrappers.
 */
package tech.lorveno;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

final class ActivityUtils {

    private ActivityUtils() {
    }

    static void removeFromParent(final View view) {
        // Does nothing for a null view or for a parent that is not a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The activity that the view's context wraps, or null. */
    static Activity getActivity(final View view) {
        Context context = view.getContext();
        // Activity is itself a ContextWrapper, so it is checked inside the loop. The walk ends at
        // the first base context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
