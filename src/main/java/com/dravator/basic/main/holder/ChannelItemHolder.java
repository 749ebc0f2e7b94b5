/*
 * Binds one channel row for ChannelAdapter: bindData writes the ChannelBean's name into tv_name
 * and leaves the row's other views, and any click handling, to the layout and the adapter.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.adapter2.ChannelAdapter;

public class ChannelItemHolder extends BaseVideoListAdapter<ChannelAdapter, XYBaseViewHolder, ChannelBean> {

    public ChannelItemHolder(ChannelAdapter mAdapter) {
        super(mAdapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, ChannelBean channelBean, int position) {
        holder.setText(R.id.tv_name, channelBean.getName());
    }
}
