/*
 * Continues the photo flow after the camera permission request. A denial cancels the chooser.
 * Otherwise it creates an image uri and launches camera capture into it.
 */
package com.dravator.client

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.basic.core.base.BaseLazyFragment

class TakePhotoPermissionCallback(private val callback: ValueCallback<Array<Uri>>?,private val fragment: BaseLazyFragment) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        if (result.containsValue(false)) {
            FileChooserHelper.cancelFileChooser(callback)
        } else {
            // The uri is made before launch so the same value is both the camera's output target
            // and the one later reported by PhotoCaptureResultCallback.
            val uri = FileChooserHelper.createImageUri(fragment.requireContext())
            val intent = FileChooserHelper.createImageCaptureIntent(uri)
            fragment.takePictureBack = PhotoCaptureResultCallback(callback, uri)
            fragment.takePictureLauncher.launch(intent)
        }
    }
}
