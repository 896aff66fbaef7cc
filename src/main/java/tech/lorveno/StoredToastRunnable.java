/*
 * Shows a short toast naming the stored file, using the context of the view reached through the
 * callback's bridge. For a file named a.jpg, the text reads "a.jpg stored in gallery".
 */
package tech.lorveno;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

class StoredToastRunnable implements Runnable {

    final StorePictureCallback callback;
    final File file;

    StoredToastRunnable(final StorePictureCallback callback, final File storedFile) {
        this.callback = callback;
        this.file = storedFile;
    }

    @Override
    public void run() {
        final Context context = callback.bridge.view.getContext();
        Toast.makeText(context, file.getName() + " stored in gallery", Toast.LENGTH_SHORT).show();
    }

}
