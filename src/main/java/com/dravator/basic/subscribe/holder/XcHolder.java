package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;

import app.subscribe.XcLiveAdapter;

/**
 * One XC live stream: its state, live (castState 1) or replay. A click goes to the adapter's item
 * listener.
 */
public class XcHolder extends BaseVideoListAdapter<XcLiveAdapter, XYBaseViewHolder, XcLiveBean> {

    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, XcLiveBean data, int position) {
        holder.setTextOrHide(R.id.tv_xc_title, data.getTitle());
        holder.setTextOrHide(R.id.tv_xc_state, holder.getContext().getString(
                data.getCastState() == 1 ? R.string.subscribe_xc_living : R.string.subscribe_xc_replay));
    }
}
