/*
 * Binds a center-style channel row: a nested RecyclerView lists the item's channels, and tapping
 * one opens that channel. The RecyclerView's tag records which list instance its adapter was built
 * from.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ChannelCenterAdapter;

/**
 * 中间导航栏 -- > 中间模式
 */

public class MiddleNavCenterHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder
        , ChannelHeaderData> {

    public MiddleNavCenterHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData itemData, int position) {
        List<ChannelBean> navigationBeanList = ((List<ChannelBean>) itemData.getItemData());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        BaseNewsAdapter baseNewsAdapter;
        // The adapter is created when none is attached or when the item carries a different
        // channel list. An attached one must be a ChannelCenterAdapter, or the cast throws.
        if (recyclerView.getAdapter() == null || recyclerView.getTag() != navigationBeanList) {
            baseNewsAdapter = new ChannelCenterAdapter(holder.getContext(), navigationBeanList);
            recyclerView.setAdapter(baseNewsAdapter);
            recyclerView.setTag(navigationBeanList);
        } else {
            baseNewsAdapter = (ChannelCenterAdapter) recyclerView.getAdapter();
        }

        // The click listener is set again on every bind, whether the adapter is new or reused.
        baseNewsAdapter.setItemClickListener((position1, item, view) -> {
            ChannelBean channelBean = (ChannelBean) item;
            AppNavigator.openChannel(view.getContext(), channelBean);
        });

    }
}
