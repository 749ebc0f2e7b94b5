/*
 * Passes a prebuilt fragment list straight to the tab pager base and adds no behavior of its own.
 */
package app.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.news.adapter.TabPagerAdapter;

public class MeFragmentPagerAdapter extends TabPagerAdapter {

    public MeFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
