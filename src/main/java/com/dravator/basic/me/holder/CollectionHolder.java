package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;

import app.me.adapter.CollectionAdapter;
import video.BaseVideoListAdapter;

/**
 * Row of a collected news item: the delete mark shows in edit mode, and a tap is handed to the
 * adapter's listener.
 */
public class CollectionHolder extends BaseVideoListAdapter<CollectionAdapter, XYBaseViewHolder, CollectionBean> {

    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionBean itemData, int position) {
        holder.setViewVisibility(R.id.iv_del, getAdapter().isEditMode() ? View.VISIBLE : View.GONE);
        holder.rootView.setOnClickListener(v -> {
            if (getAdapter().getListener() != null) {
                getAdapter().getListener().onClick(itemData, position);
            }
        });
    }
}
