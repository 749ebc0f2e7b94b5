/*
 * A video list row like the second style that also has a collect button and a share counter.
 * bindData wires praise, comment and collect to the adapter's item-click listener, and share to
 * share(). setNewsProperties first lets the parent apply per-item properties, then writes the
 * share count looked up from the adapter by content id.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import click.guard.StringUtils2;

import java.util.Arrays;

import app.news.adapter.NewsListAdapter2;

public class NewsHorVideoStyle3Holder extends NewsVideoHolder {
    public NewsHorVideoStyle3Holder(NewsListAdapter2 adapter) {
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

    /**
     * The properties are looked up by the item's content id in the adapter. The share view is
     * fetched with getViewOrNull, so layouts without it are skipped. A count of 0 shows empty text
     * rather than "0", and any other count goes through StringUtils2.formatCount.
     */
    private void convertProperties(XYBaseViewHolder holder, NewsItemBean item) {
        NewsPropertiesBean newsPropertiesBean = getAdapter().getNewsPropertiesById(item.getContentId());
        TextView tv_share = (TextView) holder.getViewOrNull(R.id.tv_share);
        if (tv_share != null) {
            int shareCount = newsPropertiesBean.getShareCount();
            if (shareCount == 0) {
                tv_share.setText("");
            } else {
                tv_share.setText(StringUtils2.formatCount(shareCount));
            }
        }
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // The parent runs first, so the share text written by convertProperties is the final value
        // for this row.
        super.setNewsProperties(holder, item, position);
        convertProperties(holder, item);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView tv_praise = (TextView) holder.getView(R.id.tv_praise);
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        TextView tv_collect = (TextView) holder.getView(R.id.tv_collect);
        setOnItemViewClickListener(tv_praise, position);
        setOnItemViewClickListener(tv_comment, position);
        setOnItemViewClickListener(tv_collect, position);
        holder.getView(R.id.tv_share).setOnClickListener(v -> share(newsItemBean, holder));
        // Collect is wired for clicks but is not passed to the visibility handler, so only praise
        // and comment visibility depend on the item.
        handleBottomOprBtnVisible(newsItemBean, tv_praise, tv_comment);

    }
}
