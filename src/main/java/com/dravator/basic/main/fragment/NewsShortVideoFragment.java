/*
 * Shows the contents of one style card as a two-column staggered grid of short videos, with
 * pull-to-refresh and paging. readArguments reads the StyleCardBean, and getData combines it with
 * pageNum and pageSize into a presenter request. loadData creates the presenter if needed, sets up
 * the grid and asks for the first page. Results come back through handleStyleCardContents into
 * handleNewsListResult, which replaces or appends items and updates the no-more state. Praise
 * counts are synced from ShortVideoResultUpdateEvent, and playback stops when the fragment is
 * hidden unless AppStateUtils says to keep playing.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ShortVideoImgAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.AppStateUtils;

import audioplayer.AudioPlayerManager;

@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends BaseLRecyclerViewFragment implements NewsFragmentWrapper.View {

    public StyleCardBean styleCard;
    public NewsFragmentWrapper.Presenter presenter;

    /**
     * Needs styleCard from readArguments and a presenter. pageNum selects the page: onRefresh sets
     * it to 1 and onLoadMore increments it first.
     */
    public final void getData() {
        StyleCardContentsParams styleCardContentsParams = new StyleCardContentsParams();
        styleCardContentsParams.setChannelId(styleCard.getChannelId());
        styleCardContentsParams.setStyleCardId(styleCard.getId());
        styleCardContentsParams.setStyleCardType(styleCard.getCardType());
        styleCardContentsParams.setPageNum(pageNum);
        styleCardContentsParams.setPageSize(pageSize);
        presenter.requestStyleCardContents(styleCardContentsParams);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Passes the whole loaded list, not just the tapped item, with the start position and the
        // current page size and number. The cast needs getDataList to return an ArrayList.
        AppNavigator.openShortVideoDetail((ArrayList<NewsItemBean>) adapter.getDataList(), position, styleCard.getChannelId(), styleCard.getFromChannelName(), false, pageSize, pageNum, 4, styleCard.getId());
    }

    @Override
    public void loadData() {
        // A presenter already given through setPresenter is kept; one is created only when none is
        // set.
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        setupRecyclerView();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    public boolean onBackPressed() {
        // The audio player gets the first chance at the back press; false leaves it to the host.
        if (AudioPlayerManager.consumeBackPress(context)) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getDataList();
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0) {
            // Every loaded item is compared by id with every event item, and each match copies its
            // praise count. With loaded ids [a, b] and event ids [b], only index 1 is updated. If
            // ids repeat in the event, the last match wins.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (list.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        adapter.getDataList().get(i).setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Clears no-more so that loading more works again after a refresh.
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getData();
    }

    @Override
    public BaseNewsAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ShortVideoImgAdapter(context);
        }
        return adapter;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            styleCard = (StyleCardBean) getArguments().getParcelable("styleCardBean");
        }
        super.readArguments();
    }

    public final void setupRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Removes the base class's item decoration before switching to two vertical columns;
        // GAP_HANDLING_NONE stops items being moved to fill gaps.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);//设置加载更多样式
        recyclerView.setEmptyView(emptyLayout);
    }

    @Override
    public void handleError(boolean canShowError, String tag, int errorCode, String msg) {
        // Only errors tagged with RequestNewsListResultLogic's class name reach the base error
        // display; all others are dropped.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            super.handleError(errorCode, msg);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            // Page 1 replaces the data and later pages append. No-more is set when pageNum equals
            // getPages(); for example, it is set on page 3 of 3.
            adapter.resetAndAddAll(pageNum == 1, newsContentResult.getList());
            recyclerView.setNoMore(pageNum == newsContentResult.getPages());
        } else {
            // For an empty page, the empty state shows only when there are no items and no
            // headers. Otherwise an empty page sets no-more.
            if (adapter.getItemCount() == 0 && recyclerAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(9);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        handleNewsListResult(newsContentResult);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after super, so getUserVisibleHint reflects the new value. Playback stops on hide
        // unless AppStateUtils asks to keep playing.
        if (!getUserVisibleHint() && !AppStateUtils.shouldKeepPlaying()) {
            AudioPlayerManager.stopPlayback();
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

    }


    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse mRespond) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

    }

}
