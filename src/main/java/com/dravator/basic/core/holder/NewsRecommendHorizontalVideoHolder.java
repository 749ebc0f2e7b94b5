/*
 * Binds a style card into a titled header plus a horizontal video list. The header shows the card
 * title, then either the card logo image or a text label on a rounded theme-colour background,
 * depending on whether a logo URL is present. Tapping the header opens the style card "more"
 * screen. Each bind creates a new horizontal layout manager and NewsMultiItemAdapter, adds the
 * spacing decoration once, sets item type 1, and wires taps to open the item and report a click.
 * The RecyclerView field lets setScrollHor scroll the list sideways.
 */
package com.dravator.basic.core.holder;

import router.RouterHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import click.guard.AppContext;
import click.guard.ColorUtils2;

import statistics.StatisticsManager;

import java.util.List;

import decoration.SpaceItemDecoration2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NewsMultiItemAdapter;

/**
 * 视频
 */
public class NewsRecommendHorizontalVideoHolder extends NewsCardViewHolder {

    /**
     * Assigned in bindData; setScrollHor checks it for null before scrolling.
     */
    public RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoHolder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        // Read once here and captured by the header click listener below.
        StyleCardBean styleCardBean = data.getStyleCardBean();
        holder.setTextOrHide(R.id.tv_title, data.getStyleCardBean().getTitle());
        String logoImg = styleCardBean.getLogo();
        // For example, a null or empty logo shows the text label and hides the logo image, while a
        // non-empty URL shows the image and hides the label.
        if (!TextUtils.isEmpty(logoImg)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.setImage(R.id.iv_subscribe_logo, logoImg);
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            // The theme colour is read on each bind and passed as both colour arguments of the
            // rounded background.
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            TextView textView = (TextView) holder.getView(R.id.tv_label);
            textView.setText("视频");
            // The label background is a rounded rect in the theme colour, with the corner value
            // 4.0F passed through SizeUtils.b.
            textView.setBackground(ColorUtils2.createRoundRectDrawable(0, color, color, SizeUtils.dp2px(4.0F)));
        }
        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the captured style card is non-null, passing it
                // under the key styleCardBean.
                if (styleCardBean != null) {
                    RouterHelper.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });

        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Uses the context from AppContext for the layout manager, not the holder's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
        recyclerView.setAdapter(adapter);

        List<NewsItemBean> contentList = data.getStyleCardBean().getContentList();
        // Adds the spacing decoration only when none is attached, so rebinding a recycled view
        // does not stack spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        // Item type 1 is set before resetAndAddAll loads the card's list.
        adapter.setItemType(1);
        adapter.resetAndAddAll(true, contentList);
        adapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View v) {
                // The clicked item arrives from the adapter directly and is cast to NewsItemBean
                // before opening and reporting it.
                NewsItemBean newsItem = (NewsItemBean) item;
                AppNavigator.openNewsItem(holder.getContext(), newsItem);
                StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
            }
        });
    }

}
