/*
 * Binds a type 20 style card as a hot-list card that shows at most the first three content items
 * in a vertical list. The hot icon is set through ThemeIconLoader, and both the "more" text and
 * the whole item root open the hot detail screen with the style card attached. The layout manager
 * and HotNewsAdapter are created only when missing, then the adapter's data is replaced on each
 * bind. A null or empty content list hides the RecyclerView instead.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import router.RouterHelper;

import statistics.StatisticsManager;

import java.util.List;

import advert.ThemeIconLoader;

import app.news.adapter.HotNewsAdapter;
import app.news.adapter.NewsListAdapter2;

/**
 * 热搜卡片
 */
public class NewsRecommendFlashStyle3Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle3Holder(NewsListAdapter2 newsListAdapter2) {
        super(newsListAdapter2);
    }

    /**
     * 更多
     */
    private void skipMore(StyleCardBean styleCardBean) {
        // Passes the whole style card as a Parcelable extra under the key styleCardBean.
        RouterHelper.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity").withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Null data and non-type-20 items return before any view is touched.
        if (data == null) {
            return;
        }
        if (data.getContentType() != 20) {
            return;
        }

        StyleCardBean styleCardBean = data.getStyleCardBean();

        // Loads the hot icon by its file name through ThemeIconLoader into the iv_hot image view.
        ThemeIconLoader.setIconResource((ImageView) holder.getView(R.id.iv_hot), "icon_jia_xiu_gui_yang_hot.png");

        holder.getView(R.id.tv_more).setOnClickListener(view -> {
            skipMore(styleCardBean);
        });

        // The root listener makes a tap anywhere on the card open the same detail screen as
        // "more".
        holder.getView(R.id.rl_item_root).setOnClickListener(view -> {
            skipMore(styleCardBean);
        });

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList != null && !contentList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // Set only once per RecyclerView, so rebinding keeps the existing vertical layout
            // manager.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            }
            // The adapter and its listener are set only when no adapter is attached yet,
            // which means once per RecyclerView.
            if (recyclerView.getAdapter() == null) {
                BaseQuickAdapter adapter = new HotNewsAdapter();
                // The item is read from the adapter by position, so a listener registered in an
                // earlier bind still resolves to the data installed by the latest replaceData.
                adapter.setOnItemClickListener((quickAdapter, view, position1) -> {
                    NewsItemBean newsItem = (NewsItemBean) quickAdapter.getItem(position1);
                    AppNavigator.openNewsItem(holder.getContext(), newsItem);
                    StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
                });
                recyclerView.setAdapter(adapter);
            }
            // Re-read from the RecyclerView so that a freshly created adapter and a reused one
            // take the same path.
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // For example, 5 items show only indexes 0 to 2 through subList, while 2 items are
            // shown as they are.
            if (contentList.size() > 3) {
                adapter.replaceData(contentList.subList(0, 3));
            } else {
                adapter.replaceData(contentList);
            }
        } else {
            // With no items the list area is hidden, while the header and its click targets stay
            // bound.
            recyclerView.setVisibility(View.GONE);
        }


    }

}
