/*
 * Checks whether a runtime permission is granted, and maps a permission to the short Chinese name
 * (camera, microphone or storage) shown in the request dialog.
 */
package com.ixbero.rtc.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** The permissions a call needs: whether one is granted, and its name for the request dialog. */
public final class RtcUtil {

    private RtcUtil() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getPermissionName(String permission) {
        // permission must not be null: a switch on a null String throws NullPointerException.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            // The legacy storage permissions and the newer per-media read permissions all map to
            // the same storage name.
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                return "存储";
            default:
                // Any other permission comes back as its full constant string, such as
                // android.permission.ACCESS_FINE_LOCATION.
                return permission;
        }
    }
}
