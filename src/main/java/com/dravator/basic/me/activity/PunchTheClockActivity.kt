/*
 * Shows punch-the-clock tasks for a time range taken from the launch bundle, in two pager tabs:
 * position 0 holds unfinished tasks and position 1 holds finished ones. Each tab holds a
 * PunchTheClockListFragment that reports its count back through CountListener. TaskCompletedEvent
 * broadcasts also lower the unfinished count. After each change to a count, the pager adapter is
 * notified so TabLayoutMediator rebuilds the tab labels with the new numbers. The selected tab's
 * title is drawn bold.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPunchTheClockBinding
import com.dravator.basic.me.fragment.PunchTheClockListFragment
import event.TaskCompletedEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/me/activity/PunchTheClockActivity")
class PunchTheClockActivity : BaseTitleActivity<ActivityPunchTheClockBinding>(),
    PunchTheClockListFragment.CountListener {
    /**
     * Set only in initBundle; a missing key becomes the text "null", and a null bundle leaves them
     * unset, so reading them later throws.
     */
    lateinit var startTime: String
    lateinit var endTime: String
    /**
     * Counts shown in the tab labels; written by the fragments' callbacks and lowered by
     * TaskCompletedEvent.
     */
    var inCompleteTaskNum = 0
    var completedTaskNum = 0

    /**
     * Created in initWidget; the count callbacks and the event collector call notifyDataSetChanged
     * on it, so they need initWidget to have run first.
     */
    private lateinit var pagerAdapter: PagerAdapter2

    override fun initBundle(bundle: Bundle?): Boolean {
        bundle?.run {
            startTime = getString("START_TIME").toString()
            endTime = getString("END_TIME").toString()
        }
        return super.initBundle(bundle)
    }
    override fun completed(count: Int) {
        completedTaskNum = count
        // notifyDataSetChanged makes the attached TabLayoutMediator rebuild the tabs, which
        // re-runs its label block with the new count.
        pagerAdapter.notifyDataSetChanged()
    }

    override fun inComplete(count: Int) {
        inCompleteTaskNum = count
        pagerAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        // The collector runs in lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
            BroadcastEventBus.events.collect { event ->
                if (event is TaskCompletedEvent) {
                    // Each event lowers the unfinished count by one (5 becomes 4); the finished
                    // count only changes through completed().
                    inCompleteTaskNum--
                    pagerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleDivider.visibility = View.GONE
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle("打卡列表")
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) { finish() }
        val finalColor = AppThemeInstance.getInstance().themeColorRes
        binding.tvTip.text = context.getString(R.string.punch_the_clock_tip, startTime, endTime)
        // Unselected tab text is black; the selected tab and the indicator use the theme colour.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.black), finalColor)
        binding.tabLayout.setSelectedTabIndicatorColor(finalColor)

        val viewPager = binding.viewPager
        pagerAdapter = PagerAdapter2(this)
        viewPager.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive, so both can report counts.
        viewPager.offscreenPageLimit = 2

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected label has a bold title and a small count, e.g. a title followed by
                // （3件）.
                val text = if (tab.position == 0) {
                    "<b><font>未完成</font></b><small><font>（${inCompleteTaskNum}件）</font></small>"
                } else {
                    "<b><font>已完成</font></b><small><font>（${completedTaskNum}件）</font></small>"
                }
                tab.setText(Html.fromHtml(text))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val text = if (tab.position == 0) {
                    "<font>未完成</font><small><font>（${inCompleteTaskNum}件）</font></small>"
                } else {
                    "<font>已完成</font><small><font>（${completedTaskNum}件）</font></small>"
                }
                tab.setText(Html.fromHtml(text))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Sets the first labels (none bold) and links the tabs to the pager; it runs again on
        // every adapter change.
        TabLayoutMediator(binding.tabLayout, binding.viewPager){ tab, position ->
            val text = if (position == 0) {
                "<font>未完成</font><small><font>（${inCompleteTaskNum}件）</font></small>"
            } else {
                "<font>已完成</font><small><font>（${completedTaskNum}件）</font></small>"
            }
            tab.setText(Html.fromHtml(text))
        }.attach()
    }

    class PagerAdapter2(val activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Each page gets the activity's time range and reports counts to the activity, so this
            // adapter only works inside PunchTheClockActivity.
            return PunchTheClockListFragment().newInstance(position,
                (activity as PunchTheClockActivity).startTime,
                (activity as PunchTheClockActivity).endTime
            ).apply {
                listener = this@PagerAdapter2.activity as PunchTheClockListFragment.CountListener
            }
        }

        override fun getItemCount(): Int {
            // Fixed at two pages, matching the two label cases.
            return 2
        }

    }
}
