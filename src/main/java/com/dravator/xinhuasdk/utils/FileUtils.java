package com.dravator.xinhuasdk.utils;

import android.content.Context;

import java.io.File;

import click.guard.SpUtils;

/**
 * Stored flags and folders: the values go to the app's one SharedPreferences file
 * ({@link SpUtils}), so a value written there reads back here.
 */
public class FileUtils {

    public static boolean getBoolean(Context context, String key, boolean def) {
        return SpUtils.getBoolean(context, key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return SpUtils.getInt(context, key, def);
    }

    public static void putInt(Context context, String key, int value) {
        SpUtils.putInt(context, key, value);
    }

    /** Creates the folder and its parents when missing, and returns it. */
    public static File makeDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
