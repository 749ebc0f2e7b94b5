/*
 * Binds the countdown header row. The item data is treated as a list of activity beans and shown
 * in a ViewPager2 through a CountdownAdapter. A full bind creates a fresh adapter. A partial
 * rebind with payload 20020 hands the new list to the existing adapter, and falls back to a full
 * bind when the pager has no CountdownAdapter yet.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.CountdownAdapter;

/**
 * Header row 20020: the activity countdown cards, one page each. A rebind with payload 20020
 * (the fragment replaced the list in place) hands the new list to the pager's adapter.
 */
public class ActivityCountdownPageTurningHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public ActivityCountdownPageTurningHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // Unchecked cast: the item data must hold ActivityBean objects, or a ClassCastException
        // appears later when an element is read.
        List<ActivityCountdownResult.ActivityBean> list = (List<ActivityCountdownResult.ActivityBean>) data.getItemData();
        ViewPager2 viewPager2 = holder.findView(R.id.viewPager2_activity);
        viewPager2.setAdapter(new CountdownAdapter(list));
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData data, int position, List<Object> payloads) {
        // Any other payload is ignored here, and the row stays as it was.
        if (!payloads.contains(20020)) {
            return;
        }
        ViewPager2 viewPager2 = holder.findView(R.id.viewPager2_activity);
        // Reusing the adapter keeps the pager from being reset. The instanceof check is also false
        // for a null adapter, which sends that case to bindData.
        if (viewPager2.getAdapter() instanceof CountdownAdapter) {
            ((CountdownAdapter) viewPager2.getAdapter()).setData((List<ActivityCountdownResult.ActivityBean>) data.getItemData());
        } else {
            bindData(holder, data, position);
        }
    }
}
