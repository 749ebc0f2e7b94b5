package com.dravator.rmcb.work.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.work.fragment.ManuscriptListFragment
import com.dravator.rmcb.work.network.response.ChannelBean
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

/**
 * The central manuscript library of a channel ("channel", all channels without it): the
 * manuscript list, whose long press starts picking rows; the title bar then offers to cancel.
 */
@Route(path = "/work/activity/CentralManuscriptLibraryActivity")
open class CentralManuscriptLibraryActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    private lateinit var listFragment: ManuscriptListFragment

    override fun getTitleText(): String = getString(R.string.rmcb_manuscript_review)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val channel = intent.getParcelableExtra<ChannelBean>("channel")
        channel?.name?.let { titleBar.setTitle(it) }
        listFragment = ManuscriptListFragment.newInstance("0", channel?.id ?: "")
        supportFragmentManager.beginTransaction()
            .replace(binding.flContent.id, listFragment)
            .commitAllowingStateLoss()
    }

    /** Shows the cancel button while rows are being picked; it ends the picking. */
    fun showOrHideRightBtn(show: Boolean) {
        titleBar.setRightBtn(if (show) getString(R.string.work_cancel) else null, 0) {
            listFragment.setOperateMode(false)
        }
    }
}
