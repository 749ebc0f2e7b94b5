/*
 * Binds a style card into a header, a title and a horizontal list of the card's news items. The
 * header shows either a logo image or a label in the theme color. Tapping the card root opens a
 * more-list screen through the router and passes it the whole card. Tapping a list item opens that
 * item and records a click. The list view from the latest bind with content is kept in a field, so
 * setScrollHor can scroll it horizontally by a pixel offset given by the caller.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import router.RouterHelper;

import click.guard.AppContext;
import click.guard.ColorUtils2;

import statistics.StatisticsManager;

import java.util.List;

import decoration.SpaceItemDecoration2;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.TopicNewsAdapter;

public class TopicNoPicHolder extends NewsCardViewHolder {


    /**
     * Both fields are replaced on each bind that has content and hold what the most recent such
     * bind set. A bind that returns early leaves them unchanged.
     */
    private TopicNewsAdapter styleRecyclerAdapter;
    private RecyclerView recyclerView;


    public TopicNoPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int dx) {
        if (null != recyclerView) {
            recyclerView.scrollBy(dx, 0);
        }
    }


    @Override
    public void bindData(@NonNull final XYBaseViewHolder holder, @NonNull final NewsItemBean item, int position) {
        super.bindData(holder, item, position);

        StyleCardBean styleCardBean = item.getStyleCardBean();
        // With no card or no content list, the card's views are hidden, the root click is cleared
        // and nothing below runs.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
            holder.setViewVisibility(R.id.tv_topic_more_title, View.GONE);
            holder.setViewVisibility(R.id.rv_topic, View.GONE);
            View cardRoot = holder.getView(R.id.topic_style_card_root);
            cardRoot.setOnClickListener(null);
            return;
        }
        String logo = styleCardBean.getLogo();

        if (!TextUtils.isEmpty(logo)) {//有logo 隐藏标签
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
            holder.setImage(R.id.iv_topic_more_logo, logo);
        } else {//显示标签
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
            // The label background is rebuilt from the current theme color on every bind, so a
            // theme change shows up on the next bind.
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            TextView tvCorner = holder.getView(R.id.tv_label);
            tvCorner.setBackground(ColorUtils2.createRoundRectDrawable(0, color, color, SizeUtils.dp2px(4f)));
        }

        holder.setTextOrHide(R.id.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.id.rv_topic);
        holder.setViewVisibility(R.id.rv_topic, View.VISIBLE);

        // A new horizontal layout manager and a new adapter over the card's list are set on every
        // bind, so a recycled view shows only this card's items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        List<NewsItemBean> contentList = styleCardBean.getContentList();
        styleRecyclerAdapter = new TopicNewsAdapter(contentList);
        recyclerView.setAdapter(styleRecyclerAdapter);

        // The spacing decoration is added only when the view has none, so binding the same view
        // again does not stack spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }

        // The root click carries the card itself, as a parcelable under the key styleCardBean, to
        // the more-list route.
        holder.setOnClickListener2(R.id.topic_style_card_root, v -> {

            //打开专题更多列表
            if (styleCardBean != null) {
                RouterHelper.getInstance().build("/main/styleCardMoreActivity")
                        .withParcelable("styleCardBean", styleCardBean)
                        .navigation();
            }
        });


        // Inside the listener, the tapped item shadows the bound item, so navigation and click
        // tracking use the tapped entry's id, title and channel.
        styleRecyclerAdapter.setClickListener(new TopicNewsAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(NewsItemBean item) {

                AppNavigator.openNewsItem(holder.getContext(), item);

                //统计
                StatisticsManager.getInstance().trackNewsClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
            }
        });
    }
}
