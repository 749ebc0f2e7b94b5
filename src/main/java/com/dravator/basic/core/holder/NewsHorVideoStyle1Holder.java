/*
 * A video list row that builds on NewsVideoHolder. It turns off rounded covers and the read-state
 * styling, paints the cover background black, and limits play-button positions to 1 and 2.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

import app.news.adapter.NewsListAdapter2;

public class NewsHorVideoStyle1Holder extends NewsVideoHolder {
    public NewsHorVideoStyle1Holder(NewsListAdapter2 adapter) {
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
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));
        // Tapping the cover title opens the news item through AppNavigator, not through the
        // player's own click handling.
        videoPlayer.getCoverTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openNewsItem(holder.getContext(), newsItemBean);
            }
        });
    }
}
