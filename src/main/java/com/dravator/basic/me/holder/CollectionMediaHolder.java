/*
 * Binds one collected media-account row. Title and publish time go through setTextOrHide, so a
 * missing value hides its view, and the delete mark follows the adapter's edit mode on every bind.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;

import app.me.adapter.CollectionMediaAdapter;
import video.BaseVideoListAdapter;

/**
 * Row of a collected media-account item: the delete mark shows in edit mode, and a tap is handed
 * to the adapter's listener.
 */
public class CollectionMediaHolder extends BaseVideoListAdapter<CollectionMediaAdapter, XYBaseViewHolder, CollectionMediaBean> {

    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionMediaBean itemData, int position) {
        holder.setTextOrHide(R.id.tv_content, itemData.getTitle());
        holder.setTextOrHide(R.id.tv_date, itemData.getPublishTime());
        holder.setViewVisibility(R.id.iv_del, getAdapter().isEditMode() ? View.VISIBLE : View.GONE);
        // The listener is looked up on the adapter at tap time, so one set after binding still
        // gets the tap. With no listener, the tap does nothing. The position passed is the one
        // captured when the row was bound.
        holder.rootView.setOnClickListener(v -> {
            if (getAdapter().getItemClickListener() != null) {
                getAdapter().getItemClickListener().onItemClick(itemData, position);
            }
        });
    }
}
