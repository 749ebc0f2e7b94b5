/*
 * Base fragment holding permission and activity-result launchers whose results go to replaceable
 * lambda fields. It also provides a main-thread coroutine scope tied to the fragment's lifetime.
 */
package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dravator.basic.core.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseLazyFragment : BaseFragment(), CoroutineScope by MainScope() {


    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }

    /**
     * Uses the generic StartActivityForResult contract, so the caller builds the intent, and
     * results go to takePictureBack.
     */
    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { takePictureBack?.invoke(it) }

    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { startActivityBack?.invoke(it) }


    var startActivityBack: ((ActivityResult) -> Unit)? = null

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    var takePictureBack: ((ActivityResult) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in this scope, and the scope cannot run new work
        // afterwards.
        cancel()
    }
}
