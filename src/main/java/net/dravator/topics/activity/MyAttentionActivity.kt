/*
 * Shows a tabbed ViewPager2 backed by ProfilePagerAdapter, with the base title and bottom bars
 * hidden and a custom back icon that finishes the activity. TabLayoutMediator links the tabs to
 * the pager and names each tab from the attention_tabs string array by position. The activity also
 * declares two result codes for callers.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import adapter.ProfilePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityMyAttentionBinding

/**
 * @desc 我的关注
 */
@Route(path = "/topics/MyAttentionActivity")
class MyAttentionActivity : BaseTitleActivity<ScActivityMyAttentionBinding>() {
    private lateinit var pagerAdapter: ProfilePagerAdapter

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        bottomBar.visibility = View.GONE
        binding.apply {
            ivBack.setOnClickListener { onBackClick(it)}
            pagerAdapter = ProfilePagerAdapter(this@MyAttentionActivity)
            viewPager.adapter = pagerAdapter
            // attach() must run after the adapter is set. Titles are indexed by page position, so
            // attention_tabs needs at least as many entries as the adapter has pages.
            TabLayoutMediator(tlTabs, viewPager){tab: TabLayout.Tab, position: Int ->
                setTabTitle(tab, position)
            }.attach()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setTabTitle(tab: TabLayout.Tab, i: Int){
        // Loads the string array again on every call.
        tab.text = StringUtils.getStringArray(R.array.attention_tabs)[i]
    }

    companion object{
        const val RESULT_CANCEL_ATTENTION_SUC = 100
        const val RESULT_ATTENTION_SUC = 101
    }

}
