/*
 * Shows a dark video news list that opens at a given position with an item list handed over in
 * memory, and auto-plays videos as the user moves through them. newInstance packs the channel,
 * start position and page number; initBundle reads them and takes the pending items from
 * NewsListParcel. initData then passes those items through handleNewsResult without a request. On
 * first load the list scrolls to the start item and plays it, then installs an idle listener that,
 * on the first idle state, is replaced by one that loads more and tracks the visible range for
 * ListVideoHelper.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.DarkNewsListAdapter;
import app.news.adapter.NewsListAdapter2;

import audioplayer.AudioPlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import java.util.List;

import newslist.ListVideoHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoNewsListFragment extends ChannelNewsFragment {
    /**
     * Index of the start item: the first-load scroll target and the initial visible range.
     */
    public int position;
    /**
     * Items handed over through NewsListParcel rather than the bundle; null when none were
     * pending.
     */
    public List<NewsItemBean> newsList;
    public ListVideoHelper videoHelper;
    /**
     * Stays true until the first non-empty result has been handled; while it is true,
     * pull-to-refresh is ignored.
     */
    public boolean firstLoad = true;
    /**
     * Holds the idle listener so addLoadMoreListener can remove it.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * When set, scrolling no longer updates the helper's visible range, but visible items are
     * still refreshed.
     */
    public boolean ignoreVisibleRange = false;

    public static VideoNewsListFragment newInstance(ChannelBean channelBean, int position, int pageNum) {

        Bundle args = new Bundle();
        args.putParcelable("channel", channelBean);
        args.putInt("position", position);
        args.putInt("pageNum", pageNum);
        VideoNewsListFragment fragment = new VideoNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoadResume() {
        refreshEvent(null);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            pageNum = bundle.getInt("pageNum");
            newsList = NewsListParcel.INSTANCE.takePendingNews();
            position = bundle.getInt("position");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initVideoHelper();
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setChannel(getChannel());
        }
        // Wrapping the handed-over list in a result reuses the normal result path, including the
        // first-load scroll and auto-play.
        NewsContentResult newsContentResult = new NewsContentResult();
        newsContentResult.setList(newsList);
        handleNewsResult(newsContentResult);

    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        return true;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        rootView.setBackgroundResource(R.color.black);
    }

    @Override
    public void setBgColor() {
        rootView.setBackgroundResource(R.color.black);
    }

    public final void initVideoHelper() {
        int screenHeight = CommonUtil.getScreenHeight(context);
        // The play zone lies between the status bar plus dimen49 and the screen height minus the
        // bottom bar and dimen49. For example, with a 2000 px screen, a 100 px bottom bar, a 60 px
        // status bar and dimen49 at 147 px, top is 207 and bottom is 1753.
        int bottom = screenHeight - (StatusBarUtils.getBottomBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.dimen49));
        int top = CommonUtil.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.dimen49);
        videoHelper = new ListVideoHelper(R.id.video_view, top, bottom);
    }

    @Override
    public void handleNewsResult(NewsContentResult newsResult) {
        super.handleNewsResult(newsResult);
        List<NewsItemBean> newsList = newsResult.getList();
        if (newsList != null && !newsList.isEmpty()) {
            if (firstLoad) {
                recyclerView.post(new Runnable() {

                    @Override
                    public void run() {
                        // Posted so the scroll happens after layout; the visible range is pinned
                        // to the start item alone.
                        recyclerView.scrollToPosition(position);
                        videoHelper.setVisibleRange(position, position);
                        // The event carries position - 1 because handleAutoPlay plays event
                        // position + 1, so the start item itself is the one that plays.
                        final NewsListVideoAutoPlayEvent newsListVideoAutoPlayEvent = new NewsListVideoAutoPlayEvent(position - 1, false, "");
                        // The 200 ms delay lets the scroll settle before playback starts and
                        // before the idle listener is added.
                        recyclerView.postDelayed(() -> playAfterScroll(newsListVideoAutoPlayEvent), 200);//延迟播放
                    }

                    private void playAfterScroll(NewsListVideoAutoPlayEvent event) {
                        onAutoPlayEvent(event);
                        addIdleScrollListener();
                    }
                });

            } else if (isRefresh) {
                // Later refreshes recompute the visible range 200 ms after the result, once the
                // rows are laid out.
                recyclerView.postDelayed(this::callUpdateVisibleRange, 200);
            }
            // Cleared only on a non-empty result, so an empty first result keeps pull-to-refresh
            // blocked.
            firstLoad = false;
        }
    }

    private void callUpdateVisibleRange() {
        updateVisibleRange();
    }

    public final void updateVisibleRange() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //去掉头部listView的数量
            firstVisibleItemPosition = firstVisibleItemPosition - adapter.getHeaderLayoutCount();//去掉头
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 1;
            if (!ignoreVisibleRange) {
                videoHelper.setVisibleRange(firstVisibleItemPosition, lastVisibleItem);
            }

        }
        // Runs even without a layout manager, so visible items are refreshed with whatever range
        // the helper already holds.
        videoHelper.refreshVisibleItems(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(final NewsListVideoAutoPlayEvent event) {
        // Waits 300 ms when the event follows a return from full screen and 10 ms otherwise,
        // before playing.
        recyclerView.postDelayed(() -> handleAutoPlay(event), event.isBackFullScreen() ? 300 : 10);
    }

    private void handleAutoPlay(NewsListVideoAutoPlayEvent event) {
        // Playback always targets the item after the event's position.
        final int nextPosition = event.getPosition() + 1;
        XYVideoPlayer videoPlayer = videoHelper.findVideoPlayer(recyclerView, nextPosition,
                R.id.video_view);
        if (videoPlayer == null) {
            // No player is bound at that position (for example, the row is off screen): the list
            // scrolls to it, and the helper is asked to play there 50 ms later.
            recyclerView.post(() -> scrollToPositionSmooth(nextPosition));
            recyclerView.postDelayed(() -> refreshPlayerAt(nextPosition), 50);
        } else {
            // A found player is prepared and played only in state 0 or 7; in any other state it is
            // left as it is.
            if (videoPlayer.getCurrentPlayer().getCurrentState() == 0
                    || videoPlayer.getCurrentPlayer().getCurrentState() == 7) {
                videoHelper.preparePlayer(videoPlayer);
                videoHelper.playAtPosition(recyclerView, nextPosition);
            }
        }

    }

    private void refreshPlayerAt(int nextPosition) {
        videoHelper.playAtPosition(recyclerView, nextPosition);
    }

    private void scrollToPositionSmooth(int nextPosition) {
        recyclerView.smoothScrollToPosition(nextPosition);
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (adapter != null) {
            ((DarkNewsListAdapter) adapter).setDarkSelected(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (firstLoad) {
            return;
        } else {
            super.onRefresh(refreshLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoNetEvent(String tag) {
        if (adapter == null) {
            return;
        }
        DarkNewsListAdapter darkNewsListAdapter = (DarkNewsListAdapter) adapter;
        // Marks as selected only the item whose video tag matches, deselects the others, and
        // notifies each row that has a holder of view type 109, with payload 888 for a partial
        // rebind. Rows without a holder are skipped and not notified.
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < darkNewsListAdapter.getData().size(); i++) {
                NewsItemBean darkNewItemBean = (NewsItemBean) darkNewsListAdapter.getData().get(i);
                NewsVideoHolder newsVideoHolder = (NewsVideoDarkHolder) darkNewsListAdapter.findHolder(109, darkNewsListAdapter.getItemKey(darkNewItemBean));
                if (newsVideoHolder == null) {
                    continue;
                }
                String videoTag = newsVideoHolder.getVideoTag(darkNewItemBean);
                if (TextUtils.equals(tag, videoTag)) {
                    darkNewItemBean.setSelect(true);
                } else if (!TextUtils.equals(tag, videoTag) && darkNewItemBean.isSelect()) {
                    darkNewItemBean.setSelect(false);
                }
                darkNewsListAdapter.notifyItemChanged(darkNewsListAdapter.getHeaderLayoutCount() + i, 888);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .sizeResId(R.dimen.dimen6)
                .colorResId(R.color.white_p10)
                .build();
    }

    @Override
    public void itemViewClick(BaseNewsAdapter baseAdapter, View view, int position) {
        super.itemViewClick(baseAdapter, view, position);
        int id = view.getId();
        // Praise looks up its item with getItemAt, while the title tap uses getItem and checks the
        // type before opening.
        if (id == R.id.fl_praise) {
                onClickPraiseBtn(position, (NewsItemBean) baseAdapter.getItemAt(position));
        } else if (id == R.id.tv_news_title) {
                Object newsObject = baseAdapter.getItem(position);
                if (newsObject instanceof NewsItemBean) {
                    NewsItemBean newsItemBean = (NewsItemBean) newsObject;
                    openNewsItem(view, newsItemBean);
                    ((DarkNewsListAdapter) baseAdapter).setDarkSelected(true);
                }
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new DarkNewsListAdapter(context);
    }

    /**
     * Left empty: whole-row taps do nothing, and taps are handled only per child view in
     * itemViewClick.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void openNewsItem(View view, NewsItemBean newsItem) {
        AudioBean chainPlayAudio = new AudioBean();
        // Content types 5 and 15 mark the chain-play audio with from-type 2; any other type passes
        // a default AudioBean.
        if (newsItem.getContentType() == 5 || newsItem.getContentType() == 15) {
            chainPlayAudio.setFromType(2);
        }
        AppNavigator.openNewsItemFromViewWithFlag(view, context, newsItem, chainPlayAudio, getChannel(),false);
    }

    @Override
    public void getData() {
        presenter.requestNewsData(false, false, false, getChannel(), pageNum);
    }

    /**
     * 移除空闲监听，改为监听加载更多及可见范围
     */
    public final void addLoadMoreListener() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only while the refresh layout is idle or being pulled down, the
                // helper accepts the scroll state, and more data remains.
                if (((refreshLayout.getState() == RefreshState.None
                        || refreshLayout.getState() == RefreshState.PullDownToRefresh)
                            && videoHelper.shouldLoadMore(recyclerView, newState) &&
                        !noMoreData)) {
                    VideoNewsListFragment.this.onLoadMore(refreshLayout);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The range and the audio check are recomputed only when the first visible row
                // changes.
                if (linearLayoutManager != null && firstVisible != linearLayoutManager.findFirstVisibleItemPosition()) {
                    firstVisible = (linearLayoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount());//去掉头
                    lastVisible = linearLayoutManager.findLastVisibleItemPosition() + 1;
                    if (!ignoreVisibleRange) {
                        videoHelper.setVisibleRange(firstVisible, lastVisible);
                    }
                    int playPosition = AudioPlayerManager.getInstance().getPlayPosition();
                    int xPosition = playPosition + adapter.getHeaderLayoutCount();
                    // If the playing audio's header-shifted position lies outside the visible
                    // range and the audio player is not shown in this activity, playback is
                    // stopped; context must be an Activity for the cast.
                    if (xPosition >= 0 && (xPosition < firstVisible || xPosition >= lastVisible)) {
                        if (!AudioPlayerManager.isShownIn((Activity) context)) {
                            AudioPlayerManager.stopPlay();
                        }
                    }
                }
            }
        });

    }

    public final void addIdleScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first time scrolling goes idle, this listener is swapped for the load-more
                // listener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    addLoadMoreListener();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }
}
