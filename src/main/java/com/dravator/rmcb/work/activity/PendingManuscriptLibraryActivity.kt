/*
 * Shows three pager pages, each built by ManuscriptTabsAdapter from one key, with a tab strip
 * whose labels come from tabTitles by position.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import app.list.adapter.ManuscriptTabsAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityPendingReviewBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The pending manuscript library: one tab per review step (first, second, the others).
 */
@Route(path = "/work/activity/PendingManuscriptLibraryActivity")
class PendingManuscriptLibraryActivity : BaseTitleActivity<RmcbActivityPendingReviewBinding>() {

    /**
     * Labels by pager position; their order must match the order of the keys passed to the
     * adapter.
     */
    private val tabTitles = arrayOf("一审", "二审", "其他")

    override fun getTitleText(): String = getString(R.string.rmcb_pending_review)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.viewpager.adapter = ManuscriptTabsAdapter(this, arrayListOf("handleManuscript", "handleManuscriptSecond", "handleManuscriptOther"))
        // The mediator makes one tab per adapter page, so the adapter must not report more pages
        // than tabTitles has entries, or the lookup throws.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
