/*
 * Binds an activity row without reading any field of the item. A tap on the row's root view only
 * hands the owning adapter an item click listener, and that listener's body does nothing.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import app.rtf.adapter.ActivityAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class RftActivityHolder extends BaseVideoListAdapter<ActivityAdapter, XYBaseViewHolder, RftActivityListResult> {

    public RftActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult item, int position) {
        holder.rootView.setOnClickListener(v -> {
            // item clicks are accepted without any further action
            getAdapter().setItemClickListener((index, data, clickedView) -> {
            });
        });
    }
}
