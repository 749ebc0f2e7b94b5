/*
 * Measures and empties the app's internal and external cache folders, walking each tree
 * recursively. The external folder may be null, and is then skipped.
 */
package utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache on the device (internal and external cache folders): its size for the
 * settings screen, and clearing it.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    public static String getCacheSize(Context context) {
        // formatFileSize turns the byte total of both folders into a readable size such as 1.2 MB.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A null or missing file counts as 0, and a folder whose listing returns null adds
        // nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                // The cache folders themselves are kept.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
