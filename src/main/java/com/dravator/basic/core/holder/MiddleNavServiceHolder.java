/*
 * Binds the service entries as a four-column grid. A list of up to eight entries is shown as is. A
 * longer list is cut to seven entries plus an added "more" entry. Taps on the "more" entry open
 * the serve tool list, and taps on any other entry open it as a news item. Card styling under list
 * style 2 is applied first, as in the other list holders.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ServiceAdapter;

public class MiddleNavServiceHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public MiddleNavServiceHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Card margin in pixels, cached after the first read. Zero means it has not been read yet.
     */
    private int horizontalMargin;

    private void setCardList(XYBaseViewHolder holder) {
        int listStyle = AppThemeInstance.getInstance().getAppTheme().getListStyle();
        if (listStyle == 2) {
            View view = holder.getViewOrNull(R.id.rl_item_root);
            if (view == null) {
                return;
            }
            view.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            params.leftMargin = params.rightMargin = horizontalMargin;
            view.setLayoutParams(params);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        setCardList(holder);
        List<NewsItemBean> newsItemBeanList = (List<NewsItemBean>) data.getItemData();
        RecyclerView recyclerView = holder.findView(R.id.rv_service);
        // A new layout manager and a new adapter are set on every bind, so nothing carries over
        // from the previous item.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        List<NewsItemBean> list = newsItemBeanList;
        // More than 8 entries: show the first 7 plus a "more" entry
        if (newsItemBeanList.size() > 8) {
            // subList returns a view of the source list, so it is copied before "more" is added;
            // this leaves the item's own data unchanged. For example, 10 entries become the first
            // 7 plus "more", which fills two rows of four. Exactly 8 entries are shown without a
            // "more" entry.
            list = new ArrayList<>(newsItemBeanList.subList(0, 7));
            list.add(new NewsItemBean("more", 102));
        }
        ServiceAdapter serviceAdapter = new ServiceAdapter(list);
        serviceAdapter.setOnItemClickListener((adapter, view, position1) -> {
            NewsItemBean item = serviceAdapter.getItem(position1);
            // Content type 102 is the marker given to the added "more" entry above, so only that
            // entry opens the tool list.
            if (item.getContentType() == 102) {
                AppNavigator.openToolTypeList(holder.getContext(), AppTheme.ToolType.serve);
            } else {
                AppNavigator.openNewsItem(holder.getContext(), item);
            }
        });
        recyclerView.setAdapter(serviceAdapter);
    }
}
