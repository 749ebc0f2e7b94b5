/*
 * Fragment pager adapter over a replaceable list of fragments and titles. Pages are hidden when
 * they leave and shown when they return. getItemPosition returns POSITION_NONE, so a data change
 * makes the pager re-instantiate all pages. setPages removes the old fragments from the manager
 * and flushes that transaction before adopting the new list. Optional tracker items are bound to a
 * fragment when it is instantiated.
 */
package app.news.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.statistic.EventTracker;
import app.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public FragmentManager fragmentManager;

    public List<StatisticItem> trackers;

    public TabPagerAdapter(FragmentManager m, List<Fragment> fragments, List<String> titles) {
        // Only the current page reaches the resumed state; the others are held at started.
        super(m, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        // The manager must be set before setPages, which uses it to remove old fragments.
        fragmentManager = m;
        setPages(fragments, titles);
    }

    public TabPagerAdapter(FragmentManager m, List<Fragment> fragments) {
        super(m, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = m;
        // Titles keep their empty default list here, so getPageTitle returns empty text.
        this.fragments = fragments;
    }

    public void setPages(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removals immediately, so the old fragments are gone before the pager asks
            // for new ones.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();

    }

    public void setTrackers(List<StatisticItem> trackers) {
        this.trackers = trackers;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the fragment in place of the base class's detach, so the fragment stays attached.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed on notifyDataSetChanged, so all pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives empty text; a non-empty list must hold an entry at
        // every page position.
        return titles != null && !titles.isEmpty() ? titles.get(position) : "";
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        // Binds by the fragment's hash code only when a tracker exists for that position;
        // otherwise it logs the page title.
        if (fragment != null && trackers != null && trackers.size() > position) {
            EventTracker.getInstance().bind(fragment.hashCode(), trackers.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

}
