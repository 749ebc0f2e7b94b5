package com.dravator.client

import android.Manifest
import android.os.Build

/**
 * The permissions that reading the gallery needs: the READ_MEDIA_* set from Android 13 (API 33),
 * the legacy storage read before.
 */
object GalleryPermissions {
    fun getPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}
