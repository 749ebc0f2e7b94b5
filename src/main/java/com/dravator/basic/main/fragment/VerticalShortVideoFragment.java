/*
 * Shows a paged two-column grid of short videos: a channel's news list, or the already-praised
 * video list when shortVideoType is 1. getData builds the request from the inherited pageNum and
 * pageSize and hands it to the presenter. The news list result arrives in handleNewsListResult,
 * and failures of either list request arrive in handleError. Both stop the refresh spinners and
 * decide whether load-more stays enabled. Pull-to-refresh, load-more and the empty view's retry
 * tap each adjust pageNum and pullRefresh before calling getData. EventBus events patch praise
 * data on items already in the adapter, and visibility is reported to statistics on resume and
 * pause.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.core.utils.NewsPropertiesUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import app.news.adapter.ShortVideoImgAdapter;

import audioplayer.AudioPlayerManager;

import advert.FeatureUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistics.StatisticsManager;

@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter> implements NewsFragmentWrapper.View {


    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    public ShortVideoImgAdapter adapter;

    /**
     * Read from the arguments. getData dereferences it on the channel branch, so that branch needs
     * a non-null channel.
     */
    public ChannelBean channel;
    /**
     * A value of 1 selects the praised-video list. newInstance never puts this key, so getInt
     * returns 0 for such fragments and the channel list is used.
     */
    public int shortVideoType;
    /**
     * Holds the version from the last list result, sent back as currentTimeMillis on the next
     * channel request; it starts at 0.
     */
    public long version;

    /**
     * The parameter objects are created on first use and then reused, with their page fields
     * overwritten before each request.
     */
    public NewsContentListParams newsListParams;
    public AlreadyPraiseVideoListParams praiseParams;
    public NewsPropertiesParams propertiesParams;
    /**
     * One-shot flag: refresh and retry set it, the next channel request carries it, and getData
     * then clears it.
     */
    public boolean pullRefresh = false;

    public static VerticalShortVideoFragment newInstance(ChannelBean channelBean) {
        return (VerticalShortVideoFragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withParcelable("channel", channelBean).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
            shortVideoType = getArguments().getInt("shortVideoType");
        }
        initRecyclerView();

        // A tap on the empty view restarts the list from page 1 as a pull refresh.
        emptyView.setOnLayoutClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        pullRefresh = true;
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLazyLoadResume() {
        // Reports the page as visible, shows the loading state, then requests the current pageNum,
        // which is not reset here.
        super.onLazyLoadResume();
        reportResumeState();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    public final void getData() {
        // Only the praised-list branch skips the channel fields; the other branch also sends the
        // stored version and the pullRefresh flag.
        if (shortVideoType == 1) {
            if (praiseParams == null) {
                praiseParams = new AlreadyPraiseVideoListParams();
            }
            praiseParams.setPageNum(pageNum);
            praiseParams.setPageSize(pageSize);
            presenter.requestAlreadyPraise(praiseParams);
        } else {
            if (newsListParams == null) {
                newsListParams = new NewsContentListParams();
            }
            newsListParams.setChannelId(channel.getId());
            newsListParams.setPageNum(pageNum);
            newsListParams.setPageSize(pageSize);
            newsListParams.setJsonPath(channel.getJsonPath());
            newsListParams.setCurrentTimeMillis(version);
            newsListParams.setPullRefresh(pullRefresh);
            presenter.requestNewsListResult(newsListParams);
            // The flag is cleared only on the channel branch, so on the praised branch a value set
            // by refresh stays true.
            pullRefresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        // For every adapter item whose id equals an id in the event list, this copies over that
        // event item's praise count. For example, with adapter ids a, b, c and an event list
        // holding only c, only index 2 changes. The cast requires getDataList to return an
        // ArrayList.
        ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getDataList();
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int i1 = 0; i1 < event.getmNewsList().size(); i1++) {
                    if (list.get(i).getId().equals(event.getmNewsList().get(i1).getId())) {
                        adapter.getDataList().get(i).setPraiseCount(event.getmNewsList().get(i1).getPraiseCount());
                    }
                }
            }
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportPauseState();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportResumeState();
    }

    public final void initRecyclerView() {
        // Two spans per row give the two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShortVideoImgAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Opens the player list with the whole current list and the tapped position. The item's
        // own channel id and name are used unless they are empty, in which case the fragment's
        // channel is used.
        adapter.setItemClickListener((position, o, view) -> {
            ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getDataList();
            NewsItemBean newsItemBean = list.get(position);
            String channelIds = newsItemBean.getChannelId();
            String channelNames = newsItemBean.getChannelName();
            AppNavigator.openShortVideoList(list, position,
                    TextUtils.isEmpty(channelIds) ? channel.getId() : channelIds,
                    TextUtils.isEmpty(channelNames) ? channel.getName() : channelNames,
                    FeatureUtil.shouldHideForType(shortVideoType),
                    10, pageNum, shortVideoType);
        });
        if (channel != null) {
            int contentType = channel.getContentType();
            // Content type 1 disables pull-to-refresh, while load-more is still enabled below.
            if (contentType == 1) {
                refreshLayout.setEnableRefresh(false);
            }
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the request, and handleError steps it back if that
                // page fails.
                pageNum++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pullRefresh = true;
                // Load-more is re-enabled because an earlier result may have turned it off at the
                // last page.
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // NewsFragmentPresenter.
        this.presenter = (NewsFragmentPresenter) presenter;
    }

    /**
     * This grid ignores these presenter callbacks, so they do nothing.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public void handleBannerResult(NewsContentResult response) {

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams payValue) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams payValue) {

    }

    @Override
    public void handleError(boolean isCache, String tag, int type, String msg) {
        // The tag is compared case-insensitively with logic class names to tell which request
        // failed.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)
                || RequestPraiseVideoListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            boolean firstPage = pageNum == 1;
            // Rolls back a failed load-more so the next attempt asks for the same page. For
            // example, page 3 fails, pageNum becomes 2, and the next load-more increments it back
            // to 3. Page 1 is never decremented.
            if (!firstPage) {
                pageNum--;
            }
            // refreshLayout is null once the views are unbound; the pageNum rollback has already
            // happened before this check.
            if (refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Error type 9 is shown only when the first page fails, so items already loaded from
            // earlier pages stay visible.
            if (firstPage) {
                emptyView.setErrorType(9);
            }
        }

        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(tag)) {
            // A failed properties request only stops the spinners.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsListResult) {//得到具体字段信息
        // A result arriving after the views are unbound is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The version is stored before the emptiness check, so an empty result also updates it.
        version = newsListResult.getVersion();

        if (newsListResult.getList() != null && newsListResult.getList().size() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The flag passed is true only on page 1; later pages pass false.
            adapter.resetAndAddAll(pageNum == 1, newsListResult.getList());
            // Properties are fetched only for this page's items, and the callback hands its result
            // to the adapter. Returning null satisfies the Kotlin Unit return type.
            NewsPropertiesUtils.fetchNewsProperties(newsListResult.getList(), new Function1<NewsPropertiesResult, Unit>() {
                @Override
                public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                    adapter.updateProperties(newsPropertiesResult);
                    return null;
                }
            });
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty result with an empty adapter shows type 9. With items already shown and
            // pageNum still 1, load-more is turned off instead.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            } else {
                if (pageNum == 1) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // For example, pageNum 3 with pages 3 disables load-more. A pages value of 0 skips this
        // check.
        if (pageNum >= newsListResult.getPages() && newsListResult.getPages() > 0) {
            refreshLayout.setEnableLoadMore(false);
        }
        // For example, 40 items shown with a total of 40 disables load-more, even if the page
        // count says more remain.
        if (adapter.getItemCount() >= newsListResult.getTotal()) {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {

    }

    /**
     * These overrides delegate straight to the interface's default implementations.
     */
    @Override
    public void handleLeaderCardData(LeaderHomeCardBean response) {
        NewsFragmentWrapper.View.super.handleLeaderCardData(response);
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult response) {
        NewsFragmentWrapper.View.super.handleMergeEPGNewsListResult(response);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult response) {
        NewsFragmentWrapper.View.super.handleChannelListByCode(response);
    }


    @Override
    public void updateStyleCardData(String channelId) {
        NewsFragmentWrapper.View.super.updateStyleCardData(channelId);

    }

    @Override
    public void handleStyleCardContents(NewsContentResult response) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the audio player consumes the back press.
        if (AudioPlayerManager.interceptBackPressed(getContext())) {
            return true;
        } else {
            return false;
        }
    }

    //点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent paiPraiseStateEvent) {
        // For each item, the media bean's id is matched when one is present, otherwise the article
        // bean's. The first match gets the new praise state and count and is redrawn, and the loop
        // then stops.
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean itemBean = adapter.getDataList().get(i);
                if (itemBean.getMediaBean() != null) {
                    if (TextUtils.equals(paiPraiseStateEvent.getId(), itemBean.getMediaBean().getId())) {
                        itemBean.getMediaBean().setIsPraise(paiPraiseStateEvent.getIsPraise());
                        itemBean.getMediaBean().setPraiseCount(paiPraiseStateEvent.getPraiseCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                } else {
                    if (itemBean.getArticleBean() != null) {
                        if (TextUtils.equals(paiPraiseStateEvent.getId(), itemBean.getArticleBean().getId())) {
                            itemBean.getArticleBean().setIsPraise(paiPraiseStateEvent.getIsPraise());
                            itemBean.getArticleBean().setPraiseCount(paiPraiseStateEvent.getPraiseCount());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

            }
        }
    }

    public final void reportResumeState() {
        // Reporting happens only when a channel is set: true on resume, false on pause, keyed by
        // the channel name.
        if (channel != null) {
            StatisticsManager.getInstance().reportPageState(true, channel.getName());
        }
    }

    public final void reportPauseState() {
        if (channel != null) {
            StatisticsManager.getInstance().reportPageState(false, channel.getName());
        }
    }
}
