/*
 * Base activity that registers shared result launchers and builds an empty/loading helper whenever
 * content is set. Callers assign startActivityBack or pmsCallBack and then launch. The launcher
 * passes the result to whichever lambda is set at that moment.
 */
package com.dravator.basic.core.base

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import app.emptyload.EmptyLoadHelper

abstract class BaseActivityKt : RxAppCompatActivity() {

    /**
     * Registration happens in a field initializer, so it runs before the activity is created, as
     * the result API requires. If no callback is set, the result is dropped.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { startActivityBack?.invoke(it) }

    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { pmsCallBack?.invoke(it) }

    var startActivityBack: ((ActivityResult) -> Unit)? = null

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    open fun onRetry() {

    }

    open fun initEmptyLoad(): EmptyLoadHelper {
        return EmptyLoadHelper.startBuilder()
            .setActivity(this)
            .setOnClick { onRetry() }
            .build()
    }


    /**
     * Only the setContentView overloads set this, so reading it before one of them runs throws.
     */
    lateinit var emptyLoad: EmptyLoadHelper

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        emptyLoad = initEmptyLoad()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = initEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = initEmptyLoad()
    }

}
