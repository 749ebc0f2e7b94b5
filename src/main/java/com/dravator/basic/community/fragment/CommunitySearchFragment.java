/*
 * Reuses the plate post list with its paging, highlighting and post opening, but fills each page
 * from a keyword search instead of the plate listing.
 */
package com.dravator.basic.community.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.response.community.CommunityListBean;

import app.local.CommunityRepository;

/**
 * The community posts that match the search key ("search_key") under the channel ("channelId");
 * the key is highlighted in their titles.
 */
@Route(path = "/community/fragment/CommunitySearchFragment")
public class CommunitySearchFragment extends CommunityItemFragment {

    @Override
    public void onLazyLoadResume() {
        // Set before super starts loading, so the first page is already bound with the key.
        adapter.setSelectedId(searchKey());
        super.onLazyLoadResume();
    }

    @Override
    public CommunityListBean loadPage(CommunityRepository repository, int page) {
        // Missing arguments give an empty Bundle, so the channel id is then sent as null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        CommunitySearchParams params = new CommunitySearchParams();
        params.setKeyword(searchKey());
        params.setChannelId(args.getString("channelId"));
        params.setPageNum(page);
        params.setPageSize(pageSize);
        return repository.searchCommunity(params);
    }

    /**
     * Read from the arguments on each call; null when there are no arguments.
     */
    private String searchKey() {
        return getArguments() == null ? null : getArguments().getString("search_key");
    }
}
