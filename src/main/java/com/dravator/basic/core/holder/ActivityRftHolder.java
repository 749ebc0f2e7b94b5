package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

import app.news.adapter.ActivityAdapter;

/**
 * Row of a radio/TV room's activity pop-up (ActivityAdapter.TYPE_RFT). The item carries its id,
 * type and link and no text, so nothing is bound to views; a click goes through the adapter's
 * item click listener, which opens the link or the vote detail.
 */
public class ActivityRftHolder extends BaseVideoListAdapter<ActivityAdapter, XYBaseViewHolder, RftActivityListResult> {

    public ActivityRftHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult item, int position) {
    }
}
