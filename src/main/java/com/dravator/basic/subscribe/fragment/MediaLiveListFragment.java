package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import newslist.MediaNewsListFragment;

/**
 * The live tab of a media account's page: the account's live contents (content type 7), page by
 * page.
 */
@Route(path = "/subscribe/MediaLiveNewsListFragment")
public class MediaLiveListFragment extends MediaNewsListFragment {

    /** The content type of a live. */
    public static final String CONTENT_TYPE_LIVE = "7";

    public static MediaLiveListFragment newInstance(int isSubscribed, String mediaId, String serviceId, int listType) {
        MediaLiveListFragment fragment = new MediaLiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isSubscribed", isSubscribed);
        bundle.putString("mediaId", mediaId);
        bundle.putString("contentTypes", CONTENT_TYPE_LIVE);
        bundle.putInt("listType", listType);
        bundle.putString("categoryId", serviceId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
