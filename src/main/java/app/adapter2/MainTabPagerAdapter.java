/*
 * Backs the bottom-tab ViewPager with one routed fragment for each entry in footList. getItem
 * builds the fragment through ARouter, caches it in fragmentMap and stores a StatisticItem at the
 * same position. instantiateItem then shows the fragment and registers that item with EventTracker
 * under the fragment's hashCode. destroyItem hides leaving pages instead of removing them, so
 * fragments stay in the manager and are shown again when instantiated.
 */
package app.adapter2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.config.FootListBean;

import advert.EditionChecks;
import app.statistic.EventTracker;
import app.statistic.StatisticItem;
import click.guard.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

    public final List<FootListBean> footList;
    public final List<StatisticItem> statisticList;
    /**
     * Holds the last fragment that getItem created for each position. getCachedFragment reads it
     * and returns null for positions never built.
     */
    public final HashMap<Integer, Fragment> fragmentMap;
    @NonNull
    public final FragmentManager fm;

    public MainTabPagerAdapter(@NonNull FragmentManager fm, List<FootListBean> footList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
        this.footList = footList;
        this.statisticList = new ArrayList<>();
        this.fragmentMap = new HashMap<>();
    }

    public Fragment getCachedFragment(int position) {
        return fragmentMap.get(position);
    }

    // pages are hidden rather than destroyed
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fm.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return footList == null ? 0 : footList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String path;
        // Only the first tab depends on the edition. The checks run in order, the first one that
        // holds picks the route, and MainFragment is used when none does.
        if (position == 0) {
            if (EditionChecks.isShsj()) {
                path = "/main/MainSHSJFragment";
            } else if (EditionChecks.isCanKao()) {
                path = "/main/MainCanKaoFragment";
            } else if (EditionChecks.isJiaXiu()) {
                path = "/main/MainJiaXiuFragment";
            } else if (EditionChecks.isEerDuoSi()) {
                path = "/main/MainEerDuoSiFragment";
            } else if (EditionChecks.isYiWu()) {
                path = "/main/MainYiWuFragment";
            } else if (EditionChecks.isNth()) {
                path = "/main/MainNTHFragment";
            } else if (EditionChecks.isCqlj()) {
                path = "/main/MainCQLJFragment";
            } else if (EditionChecks.isJxnm()) {
                path = "/main/MainJXNMFragment";
            } else if (EditionChecks.isJyqh()) {
                path = "/main/MainJYQHFragment";
            } else {
                path = "/main/MainFragment";
            }
        } else {
            path = "/main/MainFragment";
        }
        Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path)
                .withInt("FOOT_INDEX", position).navigation();
        fragmentMap.put(position, fragment);
        // The entry is stored at the page's position, so instantiateItem can read it by position.
        while (statisticList.size() <= position) {
            // Pads with nulls so that set does not throw. For example, position 3 on an empty list
            // adds four nulls before set(3).
            statisticList.add(null);
        }
        statisticList.set(position, new StatisticItem(footList.get(position).getToolType()));
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged treat all pages as changed, so they are
        // instantiated again.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class reuses a fragment already in the manager for this position and calls
        // getItem only when none exists. In the reuse case no StatisticItem may have been stored,
        // and the else branch logs that.
        Fragment item = (Fragment) super.instantiateItem(container, position);
        // Showing the fragment undoes the hide done in destroyItem.
        fm.beginTransaction().show(item).commitAllowingStateLoss();
        if (statisticList.size() > position && statisticList.get(position) != null) {
            EventTracker.getInstance().register(item.hashCode(), statisticList.get(position));
        } else {
            LogUtil2.debug("statistic", "instantiateItem: " + getPageTitle(position));
        }

        return item;
    }
}
