package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.news.adapter.CustomRatioNewsAdapter;

/**
 * A channel whose pictures keep a set ratio (/news/fragment/CustomRatioNewsFragment, made by
 * ChannelFragmentFactory for "dzbl_W_H" aliases): the channel's news, each card's picture in the
 * "custom_ratio" of the arguments, e.g. "16:9".
 */
@Route(path = "/news/fragment/CustomRatioNewsFragment")
public class CustomRatioNewsFragment extends ChannelNewsFragment {

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        CustomRatioNewsAdapter ratioAdapter = new CustomRatioNewsAdapter(context);
        ratioAdapter.setSubtitle(getArguments() == null ? null : getArguments().getString("custom_ratio"));
        ratioAdapter.setSummary(channel == null ? null : channel.getId());
        return ratioAdapter;
    }
}
