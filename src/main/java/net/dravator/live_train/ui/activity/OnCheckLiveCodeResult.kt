package net.dravator.live_train.ui.activity

import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse
import net.dravator.live_train.base.Result2
import net.dravator.live_train.ui.widget.AutoSignInDialog

/**
 * Shows the sign-in dialog when the live code check succeeds and its data is set.
 */
internal class OnCheckLiveCodeResult(private val activity: LiveTrainDetailActivity) :
    (Result2<CheckLiveCodeResponse>) -> Unit {
    override fun invoke(value: Result2<CheckLiveCodeResponse>) {
        onCheckLiveCode(value)
    }

    /**
     * Failures, null data and isData false are ignored; only a success with isData true opens the
     * dialog.
     */
    fun onCheckLiveCode(value: Result2<CheckLiveCodeResponse>) {
        (value as? Result2.Success)?.data?.takeIf { it.isData }
            ?.run {
                // Each qualifying result shows a new dialog instance.
                AutoSignInDialog().show(activity.supportFragmentManager)
            }
    }
}
