/*
 * Shows one channel of a topic as a vertical list. The constructor adds the bold name view as the
 * first child. setTopicBean sets the name and asks the presenter for page 1, PAGE_SIZE articles,
 * of the channel's group. handleTopicChannelList then replaces every child after the name with one
 * tappable title per article. The presenter can be supplied with setPresenter or is created on
 * first use. On detach it is destroyed and cleared, so a later setTopicBean creates a new one.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;
import com.dravator.basic.news.R;

/**
 * One channel of a topic, as stacked by TopicDetailWithChannel2Fragment: the channel's name, then
 * the titles of its first page of articles; a tap on a title opens that article.
 */
public class TopicView extends LinearLayout implements TopicChannelListWrapper.View {

    /**
     * Only page 1 is ever requested, so at most this many titles appear if the server honours the
     * page size.
     */
    public static final int PAGE_SIZE = 10;

    public TopicChannelListWrapper.Presenter presenter;
    public TextView titleView;

    public TopicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 15 dp converted to pixels for the current density; the bottom stays 0 because each title
        // row adds its own vertical padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, 0);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.common_title));
        addView(titleView);
    }

    public void setTopicBean(TopicChannelBean bean) {
        titleView.setText(bean.getName());
        TopicChildrenArticleParams params = new TopicChildrenArticleParams();
        params.setGroupId(bean.getId());
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        params.setGroupJsonPath(bean.getGroupJsonUrl());
        params.setVersion(bean.getVersion());
        // Created only when none exists, so repeated setTopicBean calls reuse one presenter.
        if (presenter == null) {
            presenter = new TopicChannelListPresenter(getContext(), this);
        }
        presenter.requestTopicChannel(params);
    }

    @Override
    public void handleTopicChannelList(NewsContentResult data) {
        // Keeps the name, and replaces the titles of an earlier answer.
        removeViews(1, getChildCount() - 1);
        // With no data, only the name remains, since the earlier titles were already removed.
        if (data == null || data.getList() == null) {
            return;
        }
        // 10 dp, in pixels, above and below each title row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (NewsItemBean item : data.getList()) {
            TextView itemView = new TextView(getContext());
            itemView.setText(item.getTitle());
            itemView.setTextSize(15);
            itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
            itemView.setPadding(0, padding, 0, padding);
            // Each listener keeps its own item, so every row opens the article it shows.
            itemView.setOnClickListener(v -> AppNavigator.openNewsItem(getContext(), item));
            addView(itemView);
        }
    }

    @Override
    public void setPresenter(TopicChannelListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are ignored: the name and any titles from an earlier answer stay as they are.
     */
    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroyed and cleared on detach, so a reattached view needs a new setTopicBean to load
        // again.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
