package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dravator.basic.core.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class BaseLazyFragment : BaseFragment(), CoroutineScope by MainScope() {


    /**
     * Launchers are registered during construction, before the fragment is created, as the
     * Activity Result API requires.
     */
    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }

    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { takePictureBack?.invoke(it) }

    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { startActivityBack?.invoke(it) }


    var isResumeLoaded = false

    var startActivityBack: ((ActivityResult) -> Unit)? = null

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    var takePictureBack: ((ActivityResult) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset with the view so a recreated view gets onLazyLoadResume again on its next resume.
        isResumeLoaded = false
    }

    open fun onLazyLoadResume() {}

    open fun onResumeLoaded() {}

    open fun onPauseLoaded() {}


    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onResume() {
        super.onResume()
        // The first resume per view runs the lazy load. Later resumes call onResumeLoaded.
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }
}
