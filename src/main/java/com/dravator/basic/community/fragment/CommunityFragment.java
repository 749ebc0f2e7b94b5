/*
 * Turns the root plate list into one tab and one page per plate in a ViewPager2. The plates list
 * is the single source for the pager adapter's page count, its page fragments and the tab titles.
 * For that reason showPlates replaces the list's content and only then notifies the adapter. The
 * list is requested once per view from SideViewModel, under ChangeBbsFragment's root code.
 */
package com.dravator.basic.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.dravator.topics.base.CommunityChannelListResponse;
import net.dravator.topics.base.Resource;
import net.dravator.topics.viewmodel.SideViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The community tab: the root plates (those that the board lists) as tabs, each
 * with its posts (CommunityItemFragment).
 */
@Route(path = "/community/fragment/community")
public class CommunityFragment extends BaseFragment2 {

    /**
     * Filled only by showPlates, so the pager has no pages until the first successful load.
     */
    private final List<CommunityChannelBean> plates = new ArrayList<>();
    private FragmentStateAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_fragment_community, container, false);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        // The adapter is scoped to this fragment, so the pages are child fragments that follow
        // this fragment's lifecycle.
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page receives its plate as an argument and loads its own posts.
                return CommunityItemFragment.newInstance(plates.get(position));
            }

            @Override
            public int getItemCount() {
                return plates.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // Once attached, the mediator rebuilds the tabs whenever the adapter reports a change, so
        // the tab titles follow the plates list.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(plates.get(position).getName())).attach();
        SideViewModel viewModel = new ViewModelProvider(this).get(SideViewModel.class);
        viewModel.getCommunityChannelList(ChangeBbsFragment.ROOT_CODE).observe(getViewLifecycleOwner(), this::showPlates);
        return view;
    }

    private void showPlates(Resource<CommunityChannelListResponse> resource) {
        if (resource instanceof Resource.Success) {
            CommunityChannelListResponse data = ((Resource.Success<CommunityChannelListResponse>) resource).getData();
            // The list is cleared before refilling so that a reload replaces the tabs instead of
            // appending to them.
            plates.clear();
            if (data != null) {
                plates.addAll(data.getList());
            }
            pagerAdapter.notifyDataSetChanged();
        } else if (resource instanceof Resource.Error) {
            ((Resource.Error) resource).showError();
        }
    }
}
