/*
 * Converts a file picker's result into the uri array the web file-chooser callback expects. It
 * cancels the chooser when no data intent comes back.
 */
package com.dravator.client

import android.net.Uri
import androidx.activity.result.ActivityResult
import com.tencent.smtt.sdk.ValueCallback

class ChooseFileResultCallback(private val callback: ValueCallback<Array<Uri>>?) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.data != null) {
            callback?.let { valueCallback ->
                val uris = try {
                    // A single pick arrives as dataString, several as clipData. When clipData is
                    // present, dataString is ignored.
                    result.data!!.clipData?.let { clipData ->
                        Array(clipData.itemCount) { i ->
                            clipData.getItemAt(i).uri
                        }
                    }
                        ?: result.data!!.dataString?.let { arrayOf(Uri.parse(it)) }
                } catch (e: Exception) {
                    // Any exception while reading the data, or a data intent with neither clipData
                    // nor dataString, ends as an empty array. That way the callback still gets a
                    // non-null value.
                    null
                } ?: arrayOf()
                valueCallback.onReceiveValue(uris)
            }
        } else {
            // A missing data intent cancels the chooser, which passes null rather than an empty
            // array.
            FileChooserHelper.cancelFileChooser(callback)
        }
    }
}
