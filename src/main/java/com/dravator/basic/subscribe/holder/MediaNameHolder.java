/*
 * Shows a media name from a MediaIdListBean in a row bound through an untyped
 * BaseVideoListAdapter.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

/**
 * The raw superclass type is why bindData receives an Object and has to cast it.
 */
public class MediaNameHolder extends BaseVideoListAdapter {
    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        // Binding anything other than a MediaIdListBean throws ClassCastException here.
        MediaIdListBean itemBean = (MediaIdListBean) bean;
        holder.setTextOrHide(R.id.tv_media_name, itemBean.getName());
    }

}
