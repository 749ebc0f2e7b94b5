package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a content:// file (such as a picked video on Android Q and later) into the app's cache, so
 * that it can be uploaded by path.
 */
public final class ContentUriCopier {

    private ContentUriCopier() {
    }

    /** Returns the copy's path, or null when the content can't be read. */
    public static String copyContentUri(Context context, Uri uri, String fileName) {
        File target = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
