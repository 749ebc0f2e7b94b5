/*
 * Shows the user's manuscripts on five tabbed pages in a ViewPager2, with each tab's title bound
 * by position through TabLayoutMediator. A coroutine collects the shared broadcast event stream
 * for the activity's lifetime. On each RefreshEvent2 it finds the fragment of the page now shown
 * by its tag and asks it to refresh.
 */
package com.dravator.rmcb.work.activity

import app.list.adapter.MyManuscriptPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityMyManuscriptBinding
import com.dravator.rmcb.work.fragment.MyManuscriptListFragment
import event.RefreshEvent2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/work/activity/MyManuscriptActivity")
class MyManuscriptActivity : BaseTitleActivity<RmcbActivityMyManuscriptBinding>() {

    /**
     * Indexed by pager position in bindTabTitle, so there must be a title for every page the
     * adapter reports; a position of 5 or more would throw.
     */
    private val tabTitles = arrayOf("全部", "初稿", "待审核", "已审核", "已下线")

    override fun getTitleText(): String {
        return getString(R.string.rmcb_my_manuscript)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setVisibility(View.VISIBLE)
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { onBackClick(it) }
        setupViewPager()
        registerRefresh()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupViewPager() {
        viewBinding.viewpager.adapter = MyManuscriptPagerAdapter(this)
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    private fun registerRefresh() {
        // The collection runs in lifecycleScope, so it is cancelled when the activity is destroyed
        // and needs no manual unregistering.
        lifecycleScope.launch {
            BroadcastEventBus.events.collect { event ->
                if (event is RefreshEvent2) {
                    // ViewPager2 tags its page fragments "f" + item id
                    val tag = "f" + viewBinding.viewpager.getCurrentItem()
                    // Only the visible page is refreshed: on the third tab, position 2, the tag is
                    // f2, and the other pages are not touched.
                    val manuscriptListFragment = supportFragmentManager.findFragmentByTag(tag) as MyManuscriptListFragment
                    manuscriptListFragment.refresh()
                }
            }
        }
    }
}
