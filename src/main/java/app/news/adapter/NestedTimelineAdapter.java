/*
 * Outer list adapter in which each item is a list of news items, shown as a vertical timeline in a
 * nested RecyclerView. Binding happens in onItemBound, since convert is empty. Each bind reuses or
 * creates a NewsTimelineAdapter, loads the list into it and routes taps to onItemClicked, which
 * records the channel tag globally and opens the news item.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.common.AppConstants;
import click.guard.AppContext;
import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;

public class NestedTimelineAdapter extends SingleLayoutAdapter<List<NewsItemBean>> {

    /**
     * Copied into AppConstants.currentChannelTag on each tap; it stays null until setChannelTag is
     * called.
     */
    public String channelTag;

    public NestedTimelineAdapter(List<List<NewsItemBean>> datas) {
        super(R.layout.item_news_time_line_recy, datas);
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder holder, List<NewsItemBean> item) {

    }

    @Override
    public void onItemBound(View itemView, List<NewsItemBean> item) {
        super.onItemBound(itemView, item);

        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);

        // The layout manager is built once per nested view, using the context from AppContext.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        NewsTimelineAdapter adapter = null;
        // instanceof also rejects null, so a fresh view, or one holding another adapter type, gets
        // a new NewsTimelineAdapter.
        if (recyclerView.getAdapter() instanceof NewsTimelineAdapter) {
            adapter = (NewsTimelineAdapter) recyclerView.getAdapter();
        }

        if (adapter == null) {
            adapter = new NewsTimelineAdapter();
        }
        // Set on every bind, even when the adapter was reused.
        recyclerView.setAdapter(adapter);

        adapter.setList(item);


        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClicked(itemView, adapter1, view, position));
    }

    private void onItemClicked(View itemView, BaseQuickAdapter adapter, View view, int position) {
        // The global tag is written before openNewsItem runs.
        AppConstants.currentChannelTag = channelTag;
        NewsItemBean itemBean = (NewsItemBean) adapter.getItem(position);
        AppNavigator.openNewsItem(itemView.getContext(), itemBean);
    }
}
