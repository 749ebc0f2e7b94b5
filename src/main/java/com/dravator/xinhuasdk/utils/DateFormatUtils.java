package com.dravator.xinhuasdk.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * The runtime permissions that picking or taking pictures asks for: the camera and reading the
 * device's pictures and videos (the media permissions from Android 13 on, storage before).
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static String[] getAlbumPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** What a submit screen needs before it opens the picker: the same as the album. */
    public static String[] getRequiredPermissions(Context context) {
        return getAlbumPermissions(context);
    }
}
