/*
 * Shows a two-tab screen with a training-centre live list and a "mine" page. A tab layout drives a
 * ViewPager2 whose swiping is turned off, so pages change only through the tabs. Intent extras are
 * read lazily and handed to the live list fragment when the fragment map is first built, which
 * happens when the adapter is created. Tab positions, the fragment map's keys and the INDEX
 * constants must stay in the same order.
 */
package net.dravator.live_train.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import net.dravator.live_train.R
import net.dravator.live_train.databinding.ActivityLiveTrainBinding
import net.dravator.live_train.ui.fragment.LiveListFragment
import net.dravator.live_train.ui.fragment.MineFragment

@Route(path = "/live_train/activity/LiveTrainCenterActivity")
class LiveTrainCenterActivity :
    BaseViewBindingActivity<ActivityLiveTrainBinding>() {
    /**
     * Tabs are shown in insertion order, so entry 0 must be the live list and entry 1 must be
     * "mine", matching the fragment map.
     */
    private val tabItems = ArrayList<CustomTabEntity>()

    /**
     * This is a Boolean? because the intent is accessed with ?., and it defaults to false when the
     * extra is absent.
     */
    private val isH5OpenLiveDetail by lazy {
        intent?.getBooleanExtra("KEY_IS_H5_OPEN_LIVE_DETAIL", false)
    }
    private val liveId by lazy {
        intent?.getStringExtra("KEY_LIVE_ID")
    }

    private val liveKeywords by lazy {
        intent?.getStringExtra("keyword")
    }

    /**
     * Built on first access, at the adapter assignment below, so the extras are read at that point
     * and not earlier.
     */
    private val fragments by lazy {
        mapOf(
            INDEX_LIVE_LIST to LiveListFragment().apply {
                setLiveId(liveId)
                setH5OpenLiveDetail(isH5OpenLiveDetail)
                setLiveKeywords(liveKeywords)
            },
            INDEX_MINE to MineFragment())
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        tabItems.add(
            TabEntity(
                getString(R.string.training_center),
                R.mipmap.ic_train_center_selected,
                R.mipmap.ic_train_center_unselect
            )
        )
        tabItems.add(
            TabEntity(
                getString(R.string.mine),
                R.mipmap.ic_mine_selected,
                R.mipmap.ic_mine_unselect
            )
        )
        binding.tabLayout.setTextSelectColor(AppThemeInstance.getInstance().getThemeColorRes())
        binding.tabLayout.setTextUnselectColor(ContextCompat.getColor(this, R.color.color_66))
        binding.tabLayout.setSelectFilterColor(AppThemeInstance.getInstance().getThemeColorRes())
        binding.tabLayout.setTabData(tabItems)
        binding.tabLayout.setOnTabSelectListener(TabSelectListener(binding,this))
        // With user input off, the pager moves only through onTabSelect.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = TabPagerAdapter(this,fragments)
    }

    internal class TabSelectListener(private val binding: ActivityLiveTrainBinding, private val activity: LiveTrainCenterActivity):  OnTabSelectListener{
        /**
         * Selecting a tab moves the pager to the same index, then recolours the status bar. For
         * example, position 1 (INDEX_MINE) uses color_activity_f6_262628, and every other position
         * uses day_white_night_black.
         */
        override fun onTabSelect(position: Int) {
            binding.viewPager.setCurrentItem(position)
            if (position== INDEX_MINE){
                StatusBarUtils.setColor(activity, ContextCompat.getColor(activity.context,R.color.color_activity_f6_262628))
            }else{
                StatusBarUtils.setColor(activity, ContextCompat.getColor(activity.context,R.color.day_white_night_black))
            }
        }

        /**
         * Tapping the tab that is already selected does nothing.
         */
        override fun onTabReselect(position: Int) {}
    }

    /**
     * These are page positions shared by the tab data, the fragment map and the status-bar switch.
     */
    companion object {
        const val INDEX_LIVE_LIST = 0
        const val INDEX_MINE = 1
    }
}
