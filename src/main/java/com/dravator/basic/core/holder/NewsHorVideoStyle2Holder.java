/*
 * A video list row based on NewsVideoHolder, with square covers, no read-state styling and no
 * cover title. Its bottom bar has praise, comment and share buttons. Praise and comment go through
 * the adapter's item-click listener, while share calls share() directly.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

import app.news.adapter.NewsListAdapter2;

public class NewsHorVideoStyle2Holder extends NewsVideoHolder {
    public NewsHorVideoStyle2Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        // Play-button positions 1 through 4 are all allowed here, unlike the two-position variant.
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView tv_praise = (TextView) holder.getView(R.id.tv_praise);
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        setOnItemViewClickListener(tv_praise, position);
        setOnItemViewClickListener(tv_comment, position);
        holder.getView(R.id.tv_share).setOnClickListener(v -> share(newsItemBean, holder));
        // The parent class decides which of praise and comment are visible for this item.
        handleBottomOprBtnVisible(newsItemBean, tv_praise, tv_comment);

    }
}
