/*
 * Builds a tabbed result page: newInstance stores the two strings as arguments, and onViewCreated
 * reads them back into the public fields, then hands the key to SearchResultPagerAdapter, whose
 * pages become scrollable tabs.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.main.R;
import com.google.android.material.tabs.TabLayout;

import search.SearchResultPagerAdapter;

/**
 * The results of a classified search: one tab per kind of result (SearchResultPagerAdapter) for
 * the "search_key" argument; "toolType" names the search screen that opened it.
 */
public class ClassifySearchPageFragment extends Fragment {

    public String toolType;
    public String searchKey;

    /**
     * Keeping the values in arguments rather than only in fields lets them survive the system
     * recreating the fragment.
     */
    public static ClassifySearchPageFragment newInstance(String toolType, String searchKey) {
        ClassifySearchPageFragment fragment = new ClassifySearchPageFragment();
        Bundle args = new Bundle();
        args.putString("toolType", toolType);
        args.putString("search_key", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify_search_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both fields stay null and the adapter gets a null key.
        if (getArguments() != null) {
            toolType = getArguments().getString("toolType");
            searchKey = getArguments().getString("search_key");
        }
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setAdapter(new SearchResultPagerAdapter(this, searchKey));
        // Called after the adapter is set, so the tabs are built from the adapter's page titles
        // straight away.
        tabLayout.setupWithViewPager(viewPager);
    }
}
