package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

import app.news.adapter.ActivityAdapter;

/**
 * Row of a live room's activity pop-up (ActivityAdapter.TYPE_LIVE). The item carries only its
 * activity id, so nothing is bound to views; a click goes through the adapter's item click
 * listener.
 */
public class ActivityHolder extends BaseVideoListAdapter<ActivityAdapter, XYBaseViewHolder, LiveActivityListResult> {

    public ActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveActivityListResult item, int position) {
    }
}
