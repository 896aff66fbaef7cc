/*
 * Click handler that closes the host MraidView whenever the view it is attached to is tapped.
 */
package tech.lorveno;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final MraidView host;

    CloseClickListener(final MraidView host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        host.close();
    }

}
