/*
 * Shows keyword search results for one channel as a two-column grid of short-video items with
 * pull-to-refresh and paging. loadData reads the arguments, creates the presenter and calls
 * getData. getData builds the request from channelId, searchKey, pageNum and the optional
 * SearchEvent dates. The presenter answers through handleChannelAllContentsResult, and onRefresh
 * and loadMoreData change pageNum before requesting again. Playing videos are released when their
 * item scrolls out of the list.
 */
package com.dravator.basic.main.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ShortVideoImgAdapter;

import audioplayer.AudioPlayerManager;
import com.dravator.basic.common.widget.EmptyLayout;

public class SearchNewsShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    public SearchNewsFragmentWrapper.Presenter presenter;
    public String channelId;
    public String searchKey;
    public String channelAlias;
    /**
     * Holds only the most recent page, since it is cleared before each non-empty result is added.
     */
    public final List<NewsItemBean> items = new ArrayList<>();
    public SearchEvent searchEvent;

    @Override
    public BaseNewsAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ShortVideoImgAdapter(context);
        }
        return adapter;
    }

    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelAlias, String searchKey, SearchEvent searchEvent) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("channel_alias", channelAlias);
        args.putString("search_key", searchKey);
        args.putSerializable("search_event", searchEvent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupRecyclerView() {
        // Two grid columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The item adapter is wrapped in LRecyclerViewAdapter, which supplies the header count
        // checked when a result is empty.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(recyclerAdapter);
        itemDecoration = ListDividers.createStyledDivider(context);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));

        // Load-more and refresh both end up in getData, with pageNum changed first.
        recyclerView.setOnLoadMoreListener(SearchNewsShortVideoFragment.this::loadMoreData);
        recyclerView.setOnRefreshListener(SearchNewsShortVideoFragment.this::onRefresh);

        emptyLayout.setOnLayoutClickListener(this);
        initialized = true;

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                XYVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                if (videoPlayer != null) {
                    // stop playback when a playing item leaves the list, unless it is shown full screen
                    boolean ifFull = videoPlayer.isIfCurrentIsFullscreen();
                    if (!ifFull) {
                        // When AudioPlayerManager reports full screen for the host activity,
                        // playback is left running even though the item left the list.
                        if (AudioPlayerManager.isFullScreen(getHostActivity(SearchNewsShortVideoFragment.this))) {
                            return;
                        }
                        if (videoPlayer.isInPlayingState()) {
                            // Only an item that is actually playing triggers the release of all
                            // players.
                            AudioPlayerManager.releaseAll();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void loadData() {
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        channelId = getArguments().getString("channelId");
        channelAlias = getArguments().getString("channel_alias");
        searchKey = getArguments().getString("search_key");
        searchEvent = (SearchEvent) getArguments().getSerializable("search_event");
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    /**
     * Needs loadData to have set the fields and the presenter first. The date range is sent only
     * when a SearchEvent was given, otherwise the search has no date limits.
     */
    public final void getData() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(channelId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        params.setColor(AppThemeInstance.getInstance().getThemeColorString());
        if (searchEvent != null) {
            params.setStartDate(searchEvent.getStartDate());
            params.setEndDate(searchEvent.getEndDate());
        }
        presenter.requestChannelAllContents(params);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Called before the empty check so the refresh or load-more spinner stops on every reply.
        recyclerView.refreshComplete(pageSize);

        int pages = result.getTotal() % pageSize == 0 ? result.getTotal() / pageSize : result.getTotal() / pageSize + 1;
        long total = result.getTotal();
        // An empty page shows the empty view only when nothing is displayed at all. With items
        // already shown, it marks the list as finished instead.
        if (result.getList() == null || result.getList().size() <= 0) {
            if (adapter.getItemCount() == 0 && recyclerAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(17);
            } else {
                recyclerView.setNoMore(true);
            }
            return;
        }
        items.clear();
        items.addAll(result.getList());
        // The first flag is true only for page 1, which is the only page meant to reset the list.
        // For example, pageNum 2 adds the new items after those already shown.
        adapter.resetAndAddAll(pageNum == 1, result.getList());
        // Paging stops when pageNum equals the page count reported in the result.
        recyclerView.setNoMore((pageNum == result.getPages()));
    }

    @Override
    public void handleError(boolean froLoad, String errCode, int code, String message) {
        // Only errors tagged with the RequestNewsListResultLogic class name, compared ignoring
        // case, go to the base handler; any other error is ignored here.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(errCode)) {
            super.handleError(code, message);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when a full-screen video was exited.
        if (AudioPlayerManager.exitFullScreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Clearing noMore re-enables load-more, which may have been turned off on the last page of
        // an earlier search.
        pageNum = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public void loadMoreData() {
        // getData reads the incremented pageNum, so the next page is requested.
        pageNum++;
        getData();
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Opens the adapter's whole current data list at the tapped position, along with the
        // channel id and alias.
        AppNavigator.openNewsList((ArrayList) adapter.getDataList(), position, channelId, channelAlias);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter after destroy lets a later loadData create a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Gives the detach listener access to the base class's activity field.
     */
    public static Activity getHostActivity(SearchNewsShortVideoFragment fragment) {
        return fragment.activity;
    }

    /**
     * Stores the channel id, JSON path, channel type and SearchEvent; loadData reads the
     * "channel_alias" and "search_key" keys, which this variant does not store.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String json_path, int channel_type, SearchEvent searchEvent) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("json_path", json_path);
        args.putInt("channel_type", channel_type);
        args.putSerializable("search_event", searchEvent);
        fragment.setArguments(args);
        return fragment;
    }
}
