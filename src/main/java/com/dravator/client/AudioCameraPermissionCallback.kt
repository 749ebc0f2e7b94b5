/*
 * Acts on the answer to a permission request for a page's file chooser: any refusal cancels the
 * chooser, otherwise it starts video capture into a new uri and passes that uri to the fragment's
 * result callback.
 */
package com.dravator.client

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.basic.core.base.BaseLazyFragment

/**
 * Handles the permission request result: cancels the file chooser if any permission
 * was denied, otherwise launches the capture intent.
 */
class AudioCameraPermissionCallback(
    private val filePathCallback: ValueCallback<Array<Uri>>?,
    private val fragment: BaseLazyFragment
) : (Any?) -> Any {
    override fun invoke(grantResults: Any?): Any {

        // A result that is not a Map throws here.
        @Suppress("UNCHECKED_CAST")
        val perms = grantResults as Map<String, Boolean>

        // An empty map holds no false, so it counts as granted.
        if (perms.containsValue(false)) {
            FileChooserHelper.cancelFileChooser(filePathCallback)
        } else {
            val context: Context = fragment.requireContext()
            val uri: Uri = FileChooserHelper.createVideoUri(context)
            val intent: Intent = FileChooserHelper.createVideoCaptureIntent(uri)

            // Set before launch so the capture result comes back with this uri.
            fragment.takePictureBack =
                CaptureResultCallback(
                    filePathCallback,
                    uri
                )
            fragment.takePictureLauncher.launch(intent)
        }
        return Unit
    }
}
