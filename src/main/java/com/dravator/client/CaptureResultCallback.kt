/*
 * Sends the captured file's uri to the web file-chooser callback when capture returns RESULT_OK.
 * Any other result code cancels the chooser.
 */
package com.dravator.client

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.tencent.smtt.sdk.ValueCallback

class CaptureResultCallback(private val callback: ValueCallback<Array<Uri>>?,private val uri:Uri?) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            callback?.onReceiveValue(arrayOf(uri!!))
        } else {
            FileChooserHelper.cancelFileChooser(callback)
        }
    }
}
