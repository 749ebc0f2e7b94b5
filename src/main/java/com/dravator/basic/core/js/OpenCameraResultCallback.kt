/*
 * Wraps an activity-result handler as a function. Each ActivityResult passed to invoke goes
 * through handleResult to XhJsCallback2.onChooseImageResult, together with both callbacks given at
 * construction.
 */
package com.dravator.basic.core.js

import androidx.activity.result.ActivityResult
import net.dravator.jssdk.JsCallback2

class OpenCameraResultCallback(private val mCallback2: XhJsCallback2, private val mCallback: JsCallback2) : (ActivityResult) -> Unit {

    override fun invoke(p1: ActivityResult) {
        handleResult(p1)
    }

    fun handleResult(it: ActivityResult) {
        XhJsCallback2.onChooseImageResult(
            mCallback2,
            it,
            mCallback
        )
    }

}
