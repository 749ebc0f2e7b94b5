/*
 * Hosts RftVodDetailHaveCommentFragment in fl_content, keeps the screen on while the activity is
 * shown, and asks for a black status bar.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.rft.R
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

@Route(path = "/rft/RftVodDetailHaveCommentActivity")
class RftVodDetailHaveCommentActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun initWindowFlags() {
        super.initWindowFlags()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        switchFragment(
            R.id.fl_content, RftVodDetailHaveCommentFragment().apply {
                // The fragment gets the launching intent's extras unchanged as its arguments, so
                // it sees exactly the keys the caller supplied.
                arguments = intent.extras
            }
        )
    }

    override fun getStatusBarColor(): String {
        return "#000000"
    }
}
