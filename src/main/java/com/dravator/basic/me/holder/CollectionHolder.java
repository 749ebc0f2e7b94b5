package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;

import app.me.adapter.CollectionAdapter;
import video.BaseVideoListAdapter;

/**
 * Row of a collected news item: its title and time (as CollectAdapter shows them), the delete
 * mark in edit mode, and a tap handed to the adapter's listener.
 */
public class CollectionHolder extends BaseVideoListAdapter<CollectionAdapter, XYBaseViewHolder, CollectionBean> {

    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionBean itemData, int position) {
        holder.setTextOrHide(R.id.tv_content, itemData.getTitle());
        holder.setTextOrHide(R.id.tv_date, itemData.getPublishTime());
        holder.setViewVisibility(R.id.iv_del, getAdapter().isEditMode() ? View.VISIBLE : View.GONE);
        holder.rootView.setOnClickListener(v -> {
            if (getAdapter().getListener() != null) {
                getAdapter().getListener().onClick(itemData, position);
            }
        });
    }
}
