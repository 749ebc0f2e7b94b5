/*
 * Extension functions that request runtime permissions for the file-chooser flows on a
 * BaseLazyFragment. Each one stores an adapter around the given callback in pmsCallBack before
 * launching pmsLauncher. The camera-and-audio variant asks only for the permissions not yet
 * granted.
 */
package com.dravator.client

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.basic.core.base.BaseLazyFragment
import kotlin.collections.mapOf

fun BaseLazyFragment.requestGalleryPermission(granted: GalleryPermissionCallback) {
    pmsCallBack = GalleryPermissionAdapter(granted)
    pmsLauncher.launch(GalleryPermissions.getPermissions())
}

fun BaseLazyFragment.requestCameraPermission(granted: TakePhotoPermissionCallback) {
    pmsCallBack = CameraPermissionAdapter(granted)
    pmsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
}

fun BaseLazyFragment.requestCameraAudioPermission(granted: AudioCameraPermissionCallback) {
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.RECORD_AUDIO)
    }
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.CAMERA)
    }
    // When both permissions are already granted, no request is made. The callback runs at once
    // with a map whose only value is true.
    if (permissions.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        // pmsCallBack is assigned before launch, replacing any adapter left from an earlier
        // request.
        pmsCallBack = AudioCameraPermissionAdapter(granted)
        pmsLauncher.launch(permissions.toTypedArray())
    }
}
