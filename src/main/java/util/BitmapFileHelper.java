package util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import click.guard.AppContext;

/**
 * Writes bitmaps to image files in the app's cache.
 */
public class BitmapFileHelper {

    /** The bitmap as a JPEG file in the cache, or null when it can't be written. */
    public static File saveToFile(Bitmap bitmap) {
        File file = new File(AppContext.getApp().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
