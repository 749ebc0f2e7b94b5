/*
 * Shows manuscripts awaiting review on two tabbed pages in a ViewPager2, with tab titles bound by
 * position through TabLayoutMediator. On each RefreshEvent2 from the shared broadcast stream, the
 * fragment of the page now shown is asked to refresh. The listener is registered before the pager
 * is set up, which works because the pager is read only inside the event handler.
 */
package com.dravator.rmcb.work.activity

import app.list.adapter.PendingReviewPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityPendingReviewBinding
import com.dravator.rmcb.work.fragment.PendingReviewManuscriptListFragment
import event.RefreshEvent2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/work/activity/PendingReviewActivity")
class PendingReviewActivity : BaseTitleActivity<RmcbActivityPendingReviewBinding>() {

    /**
     * Indexed by pager position in bindTabTitle, so there must be one title per page; position 2
     * or higher would throw.
     */
    private val tabTitles = arrayOf("待编区", "待我审核")

    override fun getTitleText(): String {
        return resources.getString(R.string.rmcb_pending_review)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setVisibility(View.VISIBLE)
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { onBackClick(it) }
        registerRefresh()
        setupViewPager()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupViewPager() {
        viewBinding.viewpager.adapter = PendingReviewPagerAdapter(this)
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    private fun registerRefresh() {
        // The collection is tied to lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
            BroadcastEventBus.events.collect { event ->
                if (event is RefreshEvent2) {
                    // ViewPager2 tags its page fragments "f" + item id
                    val tag = "f" + viewBinding.viewpager.getCurrentItem()
                    // Only the current page refreshes; for example, on the second tab the tag is
                    // f1 and the first page keeps its data.
                    val manuscriptListFragment = supportFragmentManager.findFragmentByTag(tag) as PendingReviewManuscriptListFragment
                    manuscriptListFragment.refresh()
                }
            }
        }
    }
}
