/*
 * Two independent helpers that report through listeners. storePicture downloads a URL into the
 * public pictures folder and asks the media scanner to index the file. playVideo hands a URL to
 * whatever app can view video. Each calls exactly one listener method, the error one with a
 * message on any failure.
 */
package tech.lorveno;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stores pictures where the device keeps them and hands videos to the device's player.
 */
public final class MediaHelper {

    public interface StorePictureListener {
        void onPictureStored(File file);

        void onPictureError(String error);
    }

    public interface PlayVideoListener {
        void onVideoStarted(Uri uri);

        void onVideoError(String error);
    }

    private MediaHelper() {
    }

    /**
     * Downloads the picture into the public pictures folder and adds it to the gallery. It blocks,
     * so it must not run on the UI thread.
     */
    public static void storePicture(final Context context, final String url, final StorePictureListener listener) {
        // The file takes the URL's last path segment as its name. A URL whose path ends in ad.png
        // is saved as ad.png, replacing any file already there.
        final String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            listener.onPictureError("Invalid picture url <" + url + ">");
            return;
        }

        final File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final File file = new File(directory, name);
        // The result is ignored. A folder that already exists makes this return false, and a real
        // failure surfaces as an IOException when the file is opened.
        directory.mkdirs();
        // Both streams close when the block ends, on success or failure.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            final byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (final IOException e) {
            // Removes a partly written file so no broken picture is left behind.
            file.delete();
            listener.onPictureError("Unable to store picture <" + url + ">: " + e);
            return;
        }

        // With null MIME types the scanner infers the type; with a null callback nothing waits for
        // the scan.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        listener.onPictureStored(file);
    }

    public static void playVideo(final Context context, final String url, final PlayVideoListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onVideoError("Invalid video url <" + url + ">");
            return;
        }

        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            listener.onVideoError("No activity to play video <" + url + ">");
            return;
        }
        listener.onVideoStarted(uri);
    }

}
