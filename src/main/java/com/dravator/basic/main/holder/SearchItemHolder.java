/*
 * Binds a search-history row: it shows the entry with a 1-based index and passes taps on the del
 * icon to the adapter's item-view click listener.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

import app.news.adapter.BaseNewsAdapter;

import app.adapter2.SearchHistoryAdapter;

public class SearchItemHolder extends BaseVideoListAdapter<SearchHistoryAdapter, XYBaseViewHolder, String> {

    public SearchItemHolder(SearchHistoryAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, String bean, int position) {
        // Numbering starts at 1, so position 0 holding "news" shows "1.news".
        holder.setTextOrHide(R.id.tv_item_name, (position + 1) + "." + bean);

        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is dropped when no listener is set; otherwise the adapter and the position
                // from this bind are handed on.
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), view, position);
                }
            }
        });

    }
}
