/*
 * Serves ViewPager2 pages from a map keyed by position; the page count is the map size, so the
 * keys must run from zero without gaps.
 */
package net.dravator.live_train.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(activity: LiveTrainCenterActivity, val fragments: Map<Int, Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment {

        return fragments[position]
            ?: error("请确保fragments数据源和 viewpager2的index匹配设置")
    }

}
