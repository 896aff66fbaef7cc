/*
 * Receives the outcome of storing a picture: on success it posts a confirmation toast through the
 * view's message queue, and on failure it returns a storePicture error to the script.
 */
package tech.lorveno;

import java.io.File;

class StorePictureCallback implements MediaHelper.StorePictureListener {

    final MraidView.MraidBridge bridge;

    StorePictureCallback(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onPictureStored(final File file) {
        bridge.view.post(new StoredToastRunnable(this, file));
    }

    @Override
    public void onPictureError(final String error) {
        bridge.sendError(error, "storePicture");
    }

}
