/*
 * Binds one search-history row as a numbered label and hands clicks on its delete icon to the
 * SearchHistoryAdapter's item click listener.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;

import app.subscribe.SearchHistoryAdapter;

import app.news.adapter.BaseNewsAdapter;

public class PaiSearchItemHolder extends BaseVideoListAdapter<SearchHistoryAdapter, XYBaseViewHolder, String> {

    public PaiSearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, String item, final int position) {
        // The label is 1-based: position 0 with item "abc" reads "1.abc".
        holder.setTextOrHide(R.id.tv_item_name, (position + 1) + "." + item);
        // A new listener replaces the old one on each bind, so a recycled view reports the
        // position of its latest bind.
        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getItemViewClickListener() != null) {
                    // The adapter is cast to BaseNewsAdapter for the listener call; with no
                    // listener set the click is ignored.
                    getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
                }
            }
        });
    }
}
