/*
 * Opens the Uri through the content resolver, streams its bytes into a file in the app cache
 * directory, and returns that file's absolute path.
 */
package com.solbetor.orangewallet.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's content Uri into a file that can be uploaded: the content is copied into
 * the app's cache under its last path segment.
 */
public class GetPathFromURI {

    public static String getPathFromUri(Context context, Uri uri) {
        // getName strips directory parts, so a last segment of "a/b.jpg" gives "b.jpg"; with no
        // last segment the name is "image". A later pick with the same name overwrites the earlier
        // copy.
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; the loop also stops on a read of 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
