/*
 * Continues the gallery flow after the permission request. Any denied permission cancels the
 * chooser. Otherwise it launches a content picker whose result goes to a ChooseFileResultCallback.
 */
package com.dravator.client

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.basic.core.base.BaseLazyFragment

class GalleryPermissionCallback(private val callback: ValueCallback<Array<Uri>>?,private val fragment:BaseLazyFragment,private val acceptType:String?,private val allowMultiple:Boolean) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        if (result.containsValue(false)) {
            FileChooserHelper.cancelFileChooser(callback)
        } else {
            val intent = FileChooserHelper.createContentIntent(acceptType, allowMultiple)
            // Sets the fragment's result handler before launching, replacing any handler left from
            // an earlier request.
            fragment.takePictureBack = ChooseFileResultCallback(callback)
            fragment.takePictureLauncher.launch(intent)
        }
    }
}
