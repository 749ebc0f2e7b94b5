/*
 * Shows a vertically paged list of short videos in a ViewPager2 inside a refresh layout, plays the
 * page the user settles on and keeps praise, collect, follow and share state in step with other
 * screens. Items come from a pending list taken from NewsListParcel plus pages fetched through the
 * presenter, and shortVideoType picks which request is sent. initData relies on the fields filled
 * by initBundle, and it creates the adapter before registerListeners attaches listeners to it.
 * ShortVideoPageChangeCallback starts playback when scrolling goes idle, reports play state and
 * loads more near the end of the list. Presenter results come back through the View methods, which
 * update the item beans and bound holders and broadcast a PaiPraiseStateEvent tagged with
 * fragmentFlag so that other instances, but not this one, apply the same change.
 */
package com.dravator.basic.main.shortvideo;

import video.BaseVideoListAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import auth.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import app.local.InteractionCache;

import app.news.adapter.VerticalVideoAdapter;

import advert.IntegralHelper;

import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import statistics.StatisticsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import audioplayer.AudioPlayerManager;

/**
 * Registered with ARouter under this path so it can be built by path lookup; newInstance is the
 * direct route and attaches the given Bundle as arguments.
 */
@Route(path = "/main/ShortVideoListFragment")
public class ShortVideoListFragment extends BaseFragment implements OnRefreshLoadMoreListener, NewsShortVideoFragmentWrapper.View {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.fl_top)
    public FrameLayout flTop;
    @BindView(R2.id.empty_layout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.refresh_layout)
    public RefreshLayout refreshLayout;
    @BindView(R2.id.vp_video)
    public ViewPager2 viewPager2;
    /**
     * Set by createAdapter. Nearly every handler reads items through it, so it must exist before
     * registerListeners or any presenter result arrives.
     */
    public VerticalVideoAdapter adapter;
    /**
     * Page counter sent with each request. onLoadMore increments it before requesting, so it holds
     * the page last asked for. For type 3 initBundle starts it at 0, which makes the first
     * load-more request page 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Maps item id to its fetched detail (a MediaBean or an ArticleDetailResult). A key holding
     * null means a request is in flight. Any key stops trackItemView from requesting again, which
     * is why onRefresh and onPause clear the map. It is also passed to the adapter when the
     * adapter is created.
     */
    public HashMap<String, Object> detailCache;
    /**
     * Chooses between replacing and appending in handleNewsListResult, and between finishing a
     * refresh and finishing a load-more in finishRefreshLayout.
     */
    public boolean isRefresh = true;
    /**
     * Set when a progress update opens the media screen, so the next onResume consumes the flag
     * instead of resuming audio.
     */
    public boolean skipResume = false;
    /**
     * Blocks loadMoreIfAllowed. onRefresh and onLoadMore clear it, and an empty load-more page
     * sets it.
     */
    public boolean isLastPage = false;
    /**
     * Integral subscriptions keyed by pager position. The map is created on first use, and
     * disposing an entry leaves it in the map.
     */
    public HashMap<Integer, Disposable> positionDisposables;
    /**
     * Page to open first, read from the bundle. onPraiseClick also overwrites it with the praised
     * position.
     */
    public int startPosition;
    /**
     * Items handed over before this fragment opened. For type 3 the id of the first one becomes
     * the content id of every recommendation request.
     */
    public List<NewsItemBean> preloadedItems;
    public String channelId;
    public String channelName;
    /**
     * Identity hash of this instance. It tags outgoing PaiPraiseStateEvents so changeItemState can
     * ignore them, and it prefixes the progress keys.
     */
    public int fragmentFlag;
    /**
     * Whether audio was playing at the last onPause; onResume resumes audio only when this is
     * true.
     */
    public boolean wasPlaying = false;
    public boolean showChannelHomeBtn;
    /**
     * Selects the data source in requestPage: 1 sends requestAlreadyPraise, 2 sends no request, 3
     * sends requestRecommendVideoList, 4 sends requestStyleCardContents, and any other value sends
     * requestNewsListResult, and only when channelId is set.
     */
    public int shortVideoType;
    public String styleCardId;
    /**
     * Kept so it can be unregistered. Once it is null, any delayed switchPlayback still queued
     * returns early.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;


    public NewsShortVideoFragmentWrapper.Presenter presenter;


    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Takes the items queued in NewsListParcel. initData shows them at once, before any page
        // request is made.
        preloadedItems = NewsListParcel.INSTANCE.takePendingNews();
        // Missing keys fall back to their defaults here: position 0, the current pageNum, and a
        // pageSize of 0 that the check below replaces.
        startPosition = savedInstanceState.getInt("mPosition", 0);
        pageNum = savedInstanceState.getInt("page_num", pageNum);
        channelId = savedInstanceState.getString("channelId");
        channelName = savedInstanceState.getString("channelName");
        showChannelHomeBtn = savedInstanceState.getBoolean("showChannelHomeBtn");
        // A missing or non-positive page size becomes 10. For example, a stored 0 or -5 both turn
        // into 10.
        pageSize = savedInstanceState.getInt("pageSize", 0);
        shortVideoType = savedInstanceState.getInt("shortVideoType", 0);
        styleCardId = savedInstanceState.getString("styleCardId");
        if (pageSize <= 0) {
            pageSize = 10;
        }
        // Type 3 overrides any restored "page_num" with 0, so its paging starts from page 1 on the
        // first load-more.
        if (shortVideoType == 3) {
            pageNum = 0;
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Computed once here. Events and progress keys made before initData would not carry it.
        fragmentFlag = this.hashCode();
        detailCache = new HashMap<>();
        // Created before the adapter and listeners exist, because any callback from them may call
        // into the presenter.
        presenter = new NewsShortVideoFragmentPresenter(attachedContext, this);
        // createAdapter also stores the adapter in the field that the next lines use.
        viewPager2.setAdapter(createAdapter());
        // Preloaded items are shown immediately and the pager jumps to startPosition without
        // animation. Playback is posted so the pager can lay out and bind that page before
        // playItemAt looks up its holder.
        if (preloadedItems != null && !preloadedItems.isEmpty()) {
            adapter.addAll2(preloadedItems);
            viewPager2.setCurrentItem(startPosition, false);
            viewPager2.post(this::setupViewPager);
        }
        // Pull-to-refresh and load-more are switched on here only for a channel feed that is not
        // type 2; otherwise this method leaves them as the layout set them.
        if (!TextUtils.isEmpty(channelId) && shortVideoType != 2) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
        registerListeners();
        // Loads the next page right away when the opening position is near the end of a page. For
        // example, with pageSize 10 and startPosition 8, 10 - 8 = 2, which is below 3, so a page
        // is requested; with startPosition 0, 10 is not below 3 and nothing is requested here.
        if (pageSize - startPosition < 3) {
            loadMoreIfAllowed();
        }

    }

    /**
     * Shared entry point for automatic paging from initData and switchPlayback. It goes through
     * onLoadMore, so pageNum advances exactly as it does for a user pull.
     */
    public void loadMoreIfAllowed() {
        if (!isLastPage) {
            onLoadMore(refreshLayout);
        }
    }


    public static ShortVideoListFragment newInstance(Bundle bundle) {
        ShortVideoListFragment shortVideoListFragment = new ShortVideoListFragment();
        shortVideoListFragment.setArguments(bundle);
        return shortVideoListFragment;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout2) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        // Dropping cached details lets trackItemView fetch them again for the reloaded items.
        detailCache.clear();
        requestPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = false;
        pageNum++;
        requestPage();
    }

    public void noMoreData(boolean noMoreData) {
        isLastPage = noMoreData;
    }

    /**
     * Builds the request for the current pageNum and pageSize according to shortVideoType. Type 2
     * returns without any request, so for that type the list holds only the preloaded items.
     */
    public void requestPage() {
        if (shortVideoType == 2) {
            return;
        }
        if (shortVideoType == 3) {
            NewsItemBean newsItemBean = null;
            RecommendVideoListParam recommendVideoListParam = new RecommendVideoListParam();
            if (preloadedItems != null && preloadedItems.size() > 0) {
                newsItemBean = preloadedItems.get(0);
            }
            recommendVideoListParam.setChannelId(channelId);
            // An empty string is sent when nothing was preloaded; otherwise the first preloaded
            // item anchors the recommendations.
            recommendVideoListParam.setContentId(newsItemBean == null ? "" : newsItemBean.getId());
            recommendVideoListParam.setPageNum(pageNum);
            recommendVideoListParam.setPageSize(pageSize);
            presenter.requestRecommendVideoList(recommendVideoListParam);
        } else if (shortVideoType == 4) {
            StyleCardContentsParams styleCardContentsParams = new StyleCardContentsParams();
            styleCardContentsParams.setChannelId(channelId);
            styleCardContentsParams.setStyleCardId(styleCardId);
            // The style card type is always sent as 3, whatever styleCardId holds.
            styleCardContentsParams.setStyleCardType(3);
            styleCardContentsParams.setPageNum(pageNum);
            styleCardContentsParams.setPageSize(pageSize);
            presenter.requestStyleCardContents(styleCardContentsParams);
        } else if (shortVideoType == 1) {
            AlreadyPraiseVideoListParams alreadyPraiseVideoListParams = new AlreadyPraiseVideoListParams();
            alreadyPraiseVideoListParams.setPageNum(pageNum);
            alreadyPraiseVideoListParams.setPageSize(pageSize);
            presenter.requestAlreadyPraise(alreadyPraiseVideoListParams);
        } else {
            // A channel feed without channelId sends nothing, and no handler runs to finish the
            // refresh indicator.
            if (!TextUtils.isEmpty(channelId)) {
                NewsContentListParams params = new NewsContentListParams();
                params.setChannelId(channelId);
                params.setPageNum(pageNum);
                params.setPageSize(pageSize);
                presenter.requestNewsListResult(params);
            }
        }

    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // 设置垂直滑动
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Pads the top bar by the status bar height so the title and buttons stay below it.
        StatusBarUtils.applyTopPadding(attachedContext, flTop);
        // The title is changed only for type 1; the other types keep the title from the layout.
        if (shortVideoType == 1) {
            tvTitle.setText(R.string.alreadyPraise);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }


    @OnClick({R2.id.iv_share, R2.id.ic_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_share) {
            // Shares whichever page is showing when the button is pressed.
            shareItemAt(viewPager2.getCurrentItem());
        } else if (view.getId() == R.id.ic_back) {
            mActivity.finish();
        }
    }

    /**
     * Called each time an item becomes visible. It always posts an AddIntegralEvent, but it
     * fetches the detail at most once per item id while that id stays in detailCache.
     */
    public final void trackItemView(String contentId, String itemId, int contentType) {
        EventBus.getDefault().post(new AddIntegralEvent(contentId, contentType, 0));

        // Also returns once onDestroy has cleared the presenter, so late posts from the pager
        // cannot reach a destroyed presenter.
        if (detailCache.containsKey(itemId) || presenter == null) {
            return;
        }
        // The placeholder is stored before the request, so a second call for the same id before
        // the response arrives is ignored.
        detailCache.put(itemId, null);

        // Subscribe content asks for the media detail (answered in handleMediaDetail); other
        // content asks for the article detail (answered in handleNewsDetailResult).
        if (NewsItemBean.isSubscribe(contentType)) {
            MediaContentDetailParams params = new MediaContentDetailParams();
            params.setContentId(itemId);
            params.setCId(contentId);
            presenter.requestMediaDetail(params);
        } else {
            NewsDetailParams newsDetailParams = new NewsDetailParams();
            newsDetailParams.setId(itemId);
            newsDetailParams.setContentType(contentType);
            presenter.requestNewsDetailResult(newsDetailParams);
        }

    }

    /**
     * Broadcasts the current item list so that subscribers can pick up changes made on this screen
     * before it closes.
     */
    public final void postResultUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getDataList()));
    }

    @Override
    public void onDestroy() {
        // The callback is unregistered first so that a switchPlayback still waiting in postDelayed
        // finds it null and does nothing.
        unregisterPageCallback();
        // Stops every integral subscription still running, whichever position started it.
        if (positionDisposables != null) {
            for (Disposable disposable : positionDisposables.values()) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
        AudioPlayerManager.stop();
        // The presenter is destroyed and nulled, so trackItemView can detect teardown.
        IBasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.destroy();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Safe to call more than once: the null check makes any later call a no-op.
     */
    public final void unregisterPageCallback() {
        if (pageChangeCallback != null) {
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
    }

    private void setupViewPager() {
        // Keeps three pages on each side bound, which gives playItemAt and handleState more
        // holders they can find.
        viewPager2.setOffscreenPageLimit(3);
        playItemAt(startPosition);
    }

    public VerticalVideoAdapter createAdapter() {
        // showChannelHomeBtn is passed for both boolean arguments of the adapter.
        adapter = new VerticalVideoAdapter(attachedContext, detailCache, showChannelHomeBtn, showChannelHomeBtn);
        return adapter;
    }

    public final void registerListeners() {
        // The page callback is kept in a field so onDestroy can remove it; the adapter listener
        // below is anonymous and belongs to the adapter.
        pageChangeCallback = new ShortVideoPageChangeCallback();
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        adapter.setListener(new VerticalVideoAdapter.VideoPlayerListener() {
            @Override
            public void onProgressUpdate(int position, long progress) {
                // Marks the coming pause and resume as caused by opening the media screen, so
                // onResume will not resume audio.
                skipResume = true;
                NewsItemBean newsItemBean = adapter.getDataList().get(position);
                HashMap<String, Long> map = new HashMap<>();
                //key:fragmentFlag+id
                map.put(fragmentFlag + adapter.getDataList().get(position).getId(), progress);
                // For content type 18 the media screen opens only when the cast state is 2 or 5. A
                // state of 3, for example, opens nothing. Every other content type opens it
                // unconditionally.
                if (newsItemBean.getContentType() == 18) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    if (mediaBean.getCastState() == 2 || mediaBean.getCastState() == 5) {
                        AppNavigator.openMedia(newsItemBean.getMediaBean());
                    }
                } else {
                    AppNavigator.openMedia(newsItemBean.getMediaBean());
                }
            }

            @Override
            public void onSeekTo(long seekTime, int prevState) {
            }

            @Override
            public void onVideoChanged(String videoUrl, XYVerticalPlayer videoPlayer) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter's page-selected notice opens the share dialog for that item through
                // shareItemAt.
                shareItemAt(position);
            }

            @Override
            public void onPraiseClick(int position) {
                NewsItemBean newsItemBean = adapter.getDataList().get(position);
                startPosition = position;
                // Whether the tap adds or removes a praise is decided by InteractionCache: 1 means
                // already praised, so the praise is removed. The bean and holder are updated only
                // when the presenter result arrives in the matching handler.
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    AddPraiseParams subPraiseParams = new AddPraiseParams();
                    subPraiseParams.setContentId(newsItemBean.getId());
                    if (InteractionCache.getInstance().contains(InteractionCache.PRAISED_SUB_NEWS, newsItemBean.getId()) == 1) {
                        presenter.mediaDelPraise(subPraiseParams);
                    } else {
                        presenter.mediaAddPraise(subPraiseParams);

                        // Count and integral events are posted only when adding a praise, never
                        // when removing one.
                        EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
                        EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
                    }
                } else {
                    NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                    newsAddPraiseParams.setId(newsItemBean.getId());
                    if (InteractionCache.getInstance().contains(InteractionCache.PRAISED_NEWS, newsItemBean.getId()) == 1) {
                        presenter.cancelPraise(newsAddPraiseParams);
                    } else {
                        presenter.addPraise(newsAddPraiseParams);
                        EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
                        EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
                    }
                }
            }

            @Override
            public void onCommentClick(int position) {
                // Navigates only for a logged-in user; otherwise the tap has no effect here.
                if (!AppNavigator.isNotLoggedIn()) {
                    ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity").withInt("shortVideoType", 1).navigation();
                }
            }

            @Override
            public void onShareClick(int position) {
                // The list is broadcast before leaving so subscribers see the latest counts. Audio
                // is stopped, and the boolean result of onBackPressed is not used.
                postResultUpdate();
                AudioPlayerManager.stop();
                onBackPressed();
            }

            @Override
            public void startTracking() {
                // Swiping the pager is disabled between startTracking and stopTracking, so a drag
                // inside the player does not also change pages.
                viewPager2.setUserInputEnabled(false);
            }


            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }

            @Override
            public void onFollowClick(int position) {
                NewsItemBean newsItemBean = adapter.getDataList().get(position);
                // The channel id is read from the article bean of the tapped item.
                ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity").withString("channelId", newsItemBean.getArticleBean().getChannelId()).navigation();
            }

            @Override
            public void onPlayStateChanged(int position) {
                NewsItemBean newsItemBean = adapter.getDataList().get(position);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                // Asks to follow the item's media as the current user. handleFollowMedia marks
                // every item of that media once the request succeeds.
                followMediaParams.mediaId = newsItemBean.getMediaBean().getMediaId();
                followMediaParams.userId = UserSession.getInstance().getUserId();
                presenter.requestFollowMedia(followMediaParams);
                PageInfoUtils.trackCustomEvent(true, 1, followMediaParams.mediaId);
            }
        });
    }


    /**
     * Starts (report true) or stops (report false) play-state reporting and the video integral
     * subscription for one position. If no item is returned for the position, for example the -1
     * passed on the first page switch, nothing is reported or disposed.
     */
    public final void updatePlaybackTracking(int position, boolean report) {
        NewsItemBean item = adapter.getItemAt(position);
        if (item != null) {
            StatisticsManager.getInstance().reportPlayState(report, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
            if (positionDisposables == null) {
                positionDisposables = new HashMap<>();
            }
            if (report) {
                Disposable disposable = IntegralHelper.addVideoIntegral(attachedContext, item.getId());
                // A position can hold only one subscription. Starting again at the same position,
                // as onResume does, disposes the one it replaces.
                Disposable previous = positionDisposables.put(position, disposable);
                if (previous != null && !previous.isDisposed()) {
                    previous.dispose();
                }
            } else {
                // Stopping disposes the stored subscription but leaves it in the map; the next
                // start at that position replaces it.
                Disposable disposable = positionDisposables.get(position);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Starts the video bound at position, or requests other-site info for paid content. The
     * position must be a valid index into the list, since the item id is read before any holder
     * lookup.
     */
    public void playItemAt(int position) {
        if (adapter.getData().size() == 0) {
            return;
        }

        // The holder is found by view type and item id. Only the two vertical holder types supply
        // a player; any other result, including a page not yet bound, does nothing.
        BaseVideoListAdapter commonHolder = adapter.findHolder(adapter.getItemType(position), adapter.getDataList().get(position).getId());
        XYVerticalPlayer videoPlayer = null;
        if (commonHolder instanceof MediaVerticalVideoHolder) {
            videoPlayer = ((MediaVerticalVideoHolder) commonHolder).getVideoPlayer();
        } else if (commonHolder instanceof NormalVerticalVideoHolder) {
            videoPlayer = ((NormalVerticalVideoHolder) commonHolder).getVideoPlayer();
        }
        if (videoPlayer != null) {
            NewsItemBean item = (NewsItemBean) videoPlayer.getTag();
            if (item != null) {
                // Plays unless the item has a positive pay amount and comes from another site. In
                // that case audio stops and the other site's info is requested;
                // handleOtherSiteInfo attaches it to the matching items.
                if (!(item.getPayAmount() > 0 && !item.fromSameOriginalSite())) {
                    // Skipping a player that is already playing keeps a second call for the same
                    // page from restarting it.
                    if (!videoPlayer.isInPlayingState()) {
                        videoPlayer.startPlayLogic();
                    }
                } else {
                    AudioPlayerManager.stop();
                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                    otherSiteParams.setOtherSite(item.getDetailSiteId());
                    presenter.requestOtherSiteInfo(otherSiteParams);
                }
                // Detail tracking is posted so it runs after the current layout work, once per
                // playItemAt call.
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        trackItemView(item.getContentId(), item.getId(), item.getContentType());
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int currentItem = viewPager2.getCurrentItem();
        NewsItemBean newsItemBean;
        // Fetches the detail for the visible item again, since onPause cleared detailCache.
        if (currentItem >= 0 && !adapter.getData().isEmpty()) {
            newsItemBean = adapter.getData().get(currentItem);
            trackItemView(newsItemBean.getContentId(), newsItemBean.getId(), newsItemBean.getContentType());
        }
        // The flag set by onProgressUpdate is used once here: audio stays paused this time and
        // resumes normally next time.
        if (skipResume) {
            skipResume = false;
        } else {
            if (wasPlaying) {
                AudioPlayerManager.resume();
            }
        }
        // Restarts play reporting and the integral subscription for the visible page; this
        // replaces any subscription still stored for that position.
        updatePlaybackTracking(viewPager2.getCurrentItem(), true);
    }

    /**
     * Empty extension point. ShortVideoPageChangeCallback calls it on every selection after
     * updating lastPosition.
     */
    public void onPageSelectedHook(int selectedPosition) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the cache makes the next onResume request fresh details for the visible item.
        if (detailCache != null) {
            detailCache.clear();
        }
        // The playing state is saved before pausing, so onResume knows whether to resume.
        wasPlaying = AudioPlayerManager.getPlayer().isPlaying();
        if (wasPlaying) {
            AudioPlayerManager.pause();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Audio playback gets the first chance to consume the back press; only if it declines does
        // the base class handle it.
        if (AudioPlayerManager.interceptBack(attachedContext)) {
            return true;
        }
        return super.onBackPressed();
    }

    public final void postPraiseState(PaiPraiseStateEvent paiPraiseStateEvent) {
        // Tagging with fragmentFlag lets changeItemState in this instance skip its own broadcast
        // while other instances apply it.
        paiPraiseStateEvent.setActivityFlag(fragmentFlag);
        EventBus.getDefault().post(paiPraiseStateEvent);
    }

    /**
     * Broadcasts the new praise state and applies it here directly through handleState, because
     * this instance's subscriber ignores events it posted itself.
     */
    public final void notifyPraiseChanged(String id, int isPraise, int praiseCount) {
        PaiPraiseStateEvent paiPraiseStateEvent = new PaiPraiseStateEvent();
        paiPraiseStateEvent.setId(id);
        paiPraiseStateEvent.setIsPraise(isPraise);
        paiPraiseStateEvent.setPraiseCount(praiseCount);
        postPraiseState(paiPraiseStateEvent);
        handleState(paiPraiseStateEvent);
    }

    /**
     * Broadcasts the collect state without calling handleState; callers have already set the
     * collect flag on the bean.
     */
    public final void notifyCollectState(String id, int isCollect) {
        PaiPraiseStateEvent paiPraiseStateEvent = new PaiPraiseStateEvent();
        paiPraiseStateEvent.setId(id);
        paiPraiseStateEvent.setIsCollect(isCollect);
        postPraiseState(paiPraiseStateEvent);
    }

    /**
     * Opens the share dialog only for an article, or for subscribe content whose media state is 3;
     * any other item does nothing. The position must be a valid index.
     */
    public final void shareItemAt(int position) {
        NewsItemBean newsItemBean = adapter.getDataList().get(position);
        if ((NewsItemBean.isSubscribe(newsItemBean.getContentType()) && newsItemBean.getMediaBean().getState() == 3) || newsItemBean.isArticle()) {
            ShareInfo shareInfo;
            if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                shareInfo = ShareInfo.getShareInfo(newsItemBean.getMediaBean());
            } else {
                shareInfo = ShareInfo.getShareInfo(newsItemBean.getArticleBean());
            }
            // List pattern 8 and this fragment's channel are attached to every share made from
            // here.
            shareInfo.setmListPattern(8);
            shareInfo.setChannelId(channelId);
            shareInfo.setChannelName(channelName);
            ShareUtils.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // A completed share adds one to the bean's count, for example 4 becoming 5,
                    // then broadcasts and applies it. For an item that is neither subscribe nor
                    // article the count sent stays 0, and handleState ignores a share count of 0.
                    int shareCount = 0;
                    if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                        MediaBean mediaBean = newsItemBean.getMediaBean();
                        shareCount = mediaBean.getShareCount() + 1;
                        mediaBean.setShareCount(shareCount);
                    } else if (newsItemBean.isArticle()) {
                        NewsArticleBean articleBean = newsItemBean.getArticleBean();
                        shareCount = articleBean.getShareCount() + 1;
                        articleBean.setShareCount(shareCount);
                    }
                    PaiPraiseStateEvent paiPraiseStateEvent = new PaiPraiseStateEvent();
                    paiPraiseStateEvent.setId(newsItemBean.getId());
                    paiPraiseStateEvent.setShareCount(shareCount);
                    postPraiseState(paiPraiseStateEvent);
                    handleState(paiPraiseStateEvent);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
            // The collect listener is installed after the dialog is shown; it serves collect taps
            // made from that dialog.
            ShareUtils.getInstance().showShareDialogWithSize(mActivity, shareInfo, false);
            ShareUtils.getInstance().setCollectListener(new ShareUtils.CollectListener() {
                @Override
                public void onCollect(int isCollect) {
                    if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                        MediaAddCollectParams addCollectParams = new MediaAddCollectParams();
                        addCollectParams.setContentId(newsItemBean.getId());
                        addCollectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
                        addCollectParams.setUserId(UserSession.getInstance().getUserId());
                        // The two branches read the flag in opposite ways. For subscribe content 0
                        // adds and anything else deletes. For other content 1 cancels and anything
                        // else adds.
                        if (isCollect == 0) {
                            presenter.mediaAddCollect(addCollectParams);
                        } else {
                            presenter.mediaDelCollect(addCollectParams);
                        }
                    } else {
                        if (isCollect == 1) {
                            CancelCollectParams cancelCollectParams = new CancelCollectParams();
                            cancelCollectParams.setContentIds(newsItemBean.getId());
                            presenter.cancelCollect(cancelCollectParams);
                        } else {
                            AddCollectParams addCollectParams = new AddCollectParams();
                            addCollectParams.setContentId(newsItemBean.getId());
                            presenter.addCollect(addCollectParams);
                        }
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Plays and reports whichever page the user settles on. Selection only records the page and
     * schedules a delayed switchPlayback; playback itself starts when scrolling goes idle.
     */
    public class ShortVideoPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        /**
         * Last selected page, -1 until the first selection. The idle handler replays it.
         */
        public int lastPosition = -1;

        /**
         * Page whose reporting is currently running, so the next switch stops exactly that page.
         */
        private int trackedPosition = -1;

        private void switchPlayback(int position) {
            // Skips the work when onDestroy has already unregistered the callback before this
            // delayed call ran.
            if (pageChangeCallback == null) {
                return;
            }
            // Loads more when fewer than three pages remain past this one. For example, with 10
            // items and position 8, 10 - 8 = 2, so another page is requested unless isLastPage is
            // set.
            if (adapter.getData().size() - position < 3) {
                loadMoreIfAllowed();
            }
            updatePlaybackTracking(trackedPosition, false);
            updatePlaybackTracking(position, true);
            trackedPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Only a settled pager triggers playback, so pages passed during a fling are never
            // started. The payload 100 rebinds the item without a full rebind.
            if (state == ViewPager2.SCROLL_STATE_IDLE && lastPosition >= 0) {
                adapter.notifyItemChanged(lastPosition, 100);
                playItemAt(lastPosition);
            }
        }

        @Override
        public void onPageSelected(int selectedPosition) {
            super.onPageSelected(selectedPosition);
            // This runs 100 ms after selection. switchPlayback stops tracking the page it last
            // started, not lastPosition, which is set on the next line before then.
            viewPager2.postDelayed(() -> switchPlayback(selectedPosition), 100);
            lastPosition = selectedPosition;
            onPageSelectedHook(selectedPosition);
        }
    }

    /**
     * Picks one of four finish calls from isRefresh and isLastPage. For example, an empty
     * load-more page sets isLastPage, which leads to finishLoadMoreWithNoMoreData.
     */
    public void finishRefreshLayout() {
        if (isRefresh) {
            if (isLastPage) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (isLastPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // The empty layout is hidden first and shown again below only when a refresh leaves no
        // items.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> list = newsContentResult.getList();
        // An empty or null list on refresh clears the adapter and shows error type 23 if nothing
        // remains. On load-more it marks the last page and disables further loading instead.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(23);
                }
            } else {
                noMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (isRefresh) {
                adapter.setList(newsContentResult.getList());
                // A refreshed list restarts at page 0 without animation; playback is posted so the
                // page can be bound before playItemAt looks for its holder.
                viewPager2.setCurrentItem(0, false);
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        playItemAt(0);
                    }
                });
            } else {
                // Appended pages do not start playback; the page callback handles playback as the
                // user reaches them.
                adapter.addAll2(newsContentResult.getList());

            }
        }
        // Runs last so it sees the isLastPage value set above.
        finishRefreshLayout();
    }

    /**
     * The detail is written to the item whose id matches the response. The bean is replaced and
     * playback restarted only when the item has no play URL yet.
     */
    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        if (adapter != null) {
            // The response is matched by media id. If the item is no longer in the list, for
            // example after a refresh, the result is dropped and not cached.
            int currentItem = indexOfItem(mediaBean.getId());
            if (currentItem < 0) {
                return;
            }
            NewsItemBean currentItemBean = adapter.getItem(currentItem);
            // The title is replaced with the cleaned long title; the description and media name
            // are cleaned in place.
            mediaBean.setDescription(StringUtils2.clean(mediaBean.getDescription()));
            mediaBean.setTitle(StringUtils2.clean(mediaBean.getLongTitle()));
            mediaBean.setMediaName(StringUtils2.clean(mediaBean.getMediaName()));
            // Replaces the null placeholder left by trackItemView, so this id is not requested
            // again until the cache is cleared.
            detailCache.put(currentItemBean.getId(), mediaBean);
            boolean allowReplay = TextUtils.isEmpty(currentItemBean.getPlayUrl());
            if (allowReplay) {
                currentItemBean.setMediaBean(mediaBean);
                adapter.notifyItemChanged(currentItem);
            }
            // The payload 100 rebind is posted after the full rebind above. Playback restarts only
            // if that item is still the current page when the post runs.
            viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(currentItem, 100);
                    if (allowReplay && currentItem == viewPager2.getCurrentItem()) {
                        playItemAt(currentItem);
                    }
                }
            });
        }
    }

    /**
     * This works the same way as handleMediaDetail. The result is cached by article id, and it is
     * copied into the item with that id, only when that item has no play URL.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        if (adapter != null) {
            ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
            // Unlike handleMediaDetail, the result is cached before the lookup, so it is kept even
            // when no item with that id is left.
            detailCache.put(articleDetailResult.getId(), articleDetailResult);
            int currentItem = indexOfItem(articleDetailResult.getId());
            if (currentItem < 0) {
                return;
            }
            NewsItemBean newsItemBean = adapter.getItem(currentItem);
            boolean allowReplay = TextUtils.isEmpty(newsItemBean.getPlayUrl());
            if (allowReplay) {
                // Only an item without a play URL takes the fetched fields; an item that already
                // has one keeps its bean unchanged and is only rebound with payload 100.
                copyArticleDetail(newsItemBean, newsItemBean.getArticleBean(), articleDetailResult);
                adapter.notifyItemChanged(currentItem);
            }
            viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(currentItem, 100);
                    if (allowReplay && currentItem == viewPager2.getCurrentItem()) {
                        playItemAt(currentItem);
                    }
                }
            });
        }
    }

    /**
     * Linear search returning the first item whose id matches, or -1. A null id matches only an
     * item whose id is also null.
     */
    private int indexOfItem(String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (TextUtils.equals(id, adapter.getDataList().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 拷贝出来的是detailResult的数据
     */
    public final void copyArticleDetail(NewsItemBean newsItemBean, NewsArticleBean targetArticleBean, ArticleDetailResult source) {
        // Praise and comment counts and praise state are written to the item and to its article
        // bean, so both views of the item agree.
        newsItemBean.setPraiseCount(source.getPraiseCount());
        newsItemBean.setCommentCount(source.getCommentCount());
        newsItemBean.setNewsIsPraise(source.getIsPraise());
        targetArticleBean.setIsPraise(source.getIsPraise());
        targetArticleBean.setPraiseCount(source.getPraiseCount());
        targetArticleBean.setCommentCount(source.getCommentCount());
        targetArticleBean.setIsComment(source.getIsComment());
        targetArticleBean.setIsShield(source.getIsShield());
        targetArticleBean.setPayAmount(source.getPayAmount());
        targetArticleBean.setMoVideoPath(source.getMoVideoPath());
        targetArticleBean.setLinkType(source.getLinkType());
        // User name, description and title are cleaned before storing; the title comes from the
        // source's long title.
        targetArticleBean.setUserName(StringUtils2.clean(source.getUserName()));
        targetArticleBean.setDescription(StringUtils2.clean(source.getDescription()));
        targetArticleBean.setCoverImg(source.getCoverImg());
        targetArticleBean.setCoverImg_s(source.getMCoverImg_s());
        targetArticleBean.setOpenPraise(source.getOpenPraise());
        targetArticleBean.setCreatetime(source.getCreatetime());
        targetArticleBean.setPublishTime(source.getPublishTime());
        // The article's id is set to the detail's id, which handleNewsDetailResult already matched
        // against the item id.
        targetArticleBean.setId(source.getId());
        targetArticleBean.setPayAmount(source.getPayAmount());
        targetArticleBean.setTitle(StringUtils2.clean(source.getLongTitle()));
        targetArticleBean.setShorttitle(source.getShorttitle());
        targetArticleBean.setShareCount(source.getShareCount());
        targetArticleBean.setUrl(source.getUrl());
    }


    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams addPraiseParams) {
        // A null result or a missing id leaves every item unchanged.
        if (praiseBean == null) {
            return;
        }
        String id = addPraiseParams.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            // Stops at the first item whose article id matches. The new count comes from
            // adapter.addPraise2, and then the change is broadcast, applied locally and reported.
            if (articleBean != null && articleBean.getId().equals(id)) {
                articleBean.setIsPraise(1);
                articleBean.setPraiseCount(adapter.addPraise2(id, true));
                notifyPraiseChanged(id, 1, articleBean.getPraiseCount());
                StatisticsManager.getInstance().reportPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                break;
            }
        }

    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        // Every item of the followed media is marked subscribed, not only the one tapped.
        if (!TextUtils.isEmpty(followMediaParams.getMediaId())) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    if (TextUtils.equals(mediaBean.getMediaId(), followMediaParams.getMediaId())) {
                        mediaBean.setIsSubScribe(1);
                        // The visible page updates its holder in place, using view type 1 for
                        // subscribe content and 2 for others, so a playing video is not rebound.
                        // Other pages get a normal notifyItemChanged.
                        if (i == viewPager2.getCurrentItem()) {
                            //判断如果是自媒体则调用自媒体的标签刷新
                            if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                                MediaVerticalVideoHolder viewHolder = (MediaVerticalVideoHolder) adapter.findHolder(1, newsItemBean.getId());
                                viewHolder.changeFollowState(true, mediaBean.getId());
                            } else {
                                NormalVerticalVideoHolder viewHolder = (NormalVerticalVideoHolder) adapter.findHolder(2, newsItemBean.getId());
                                // The normal holder receives the item id, while the subscribe
                                // holder above receives the media bean id.
                                viewHolder.changeFollowState(true, newsItemBean.getId());
                            }
                        } else {
                            adapter.notifyItemChanged(i);

                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean collectBean, NewsAddPraiseParams addPraiseParams) {
        // Mirrors handleAddPraise: clears the praise flag and uses the count that
        // adapter.addPraise2 returns for a removal.
        if (collectBean == null) {
            return;
        }
        String id = addPraiseParams.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsArticleBean articleBean = adapter.getDataList().get(i).getArticleBean();
            if (articleBean != null && articleBean.getId().equals(id)) {
                articleBean.setPraiseCount(adapter.addPraise2(id, false));
                articleBean.setIsPraise(0);
                notifyPraiseChanged(id, 0, articleBean.getPraiseCount());
                break;
            }
        }
    }

    /**
     * Returns the first item with this id. When none matches it returns a new empty NewsItemBean
     * instead of null, so callers then update a bean that is not in the list.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (TextUtils.equals(id, newsItemBean.getId())) {
                return newsItemBean;
            }
        }
        return new NewsItemBean();
    }


    @Override
    public void handleAddCollect(NewsCollectBean collectBean, String id) {
        // Marks the article collected, broadcasts the state, and reports the collect to
        // statistics.
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean currentItemBean = getCurrentItemBean(id);
        currentItemBean.getArticleBean().setIsCollect(1);
        notifyCollectState(id, 1);
        StatisticsManager.getInstance().reportCollect(true, currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
    }

    @Override
    public void handleCancelCollect(NewsCollectBean collectBean, String id) {
        // Same as handleAddCollect, with the collect flag set to 0 and the report sent as a
        // removal.
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean currentItemBean = getCurrentItemBean(id);
        currentItemBean.getArticleBean().setIsCollect(0);
        notifyCollectState(id, 0);
        StatisticsManager.getInstance().reportCollect(false, currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean addPraiseBean) {
        if (addPraiseBean == null) {
            return;
        }
        String id = addPraiseBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Unlike handleAddPraise this loop has no break, so every item whose media id matches is
        // updated and notified, each with its own addPraise2 call.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean currentItemBean = adapter.getDataList().get(i);
            MediaBean mediaBean = currentItemBean.getMediaBean();
            if (mediaBean != null && mediaBean.getId().equals(id)) {
                StatisticsManager.getInstance().reportPraise(currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
                mediaBean.setPraiseCount(adapter.addPraise2(id, true));
                mediaBean.setIsPraise(1);
                notifyPraiseChanged(id, 1, mediaBean.getPraiseCount());
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean addPraiseBean) {
        if (addPraiseBean == null) {
            return;
        }
        String id = addPraiseBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Mirrors handleMediaAddPraise for a removal, also without stopping at the first
            // match.
            MediaBean mediaBean = adapter.getDataList().get(i).getMediaBean();
            if (mediaBean != null && mediaBean.getId().equals(id)) {
                mediaBean.setPraiseCount(adapter.addPraise2(id, false));
                mediaBean.setIsPraise(0);
                notifyPraiseChanged(id, 0, mediaBean.getPraiseCount());
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse collectBean, String id) {
        // A PaiCollectEvent goes out before the local update, in addition to the
        // PaiPraiseStateEvent sent by notifyCollectState.
        EventBus.getDefault().post(new PaiCollectEvent(1, id));
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean newsItemBean = getCurrentItemBean(id);
        newsItemBean.getMediaBean().setIsCollect(1);
        notifyCollectState(id, 1);
        StatisticsManager.getInstance().reportCollect(true, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
    }

    @Override
    public void handleMediaDelCollect(CommonResponse collectBean, String id) {
        EventBus.getDefault().post(new PaiCollectEvent(0, id));
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean newsItemBean = getCurrentItemBean(id);
        newsItemBean.getMediaBean().setIsCollect(0);
        notifyCollectState(id, 0);
        StatisticsManager.getInstance().reportCollect(false, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
    }

    @Override
    public void handleError(boolean tokenExpire, String logicName, int reportedTime, String message) {
        // Errors are matched on the logic class name, ignoring case. Praise failures show the
        // message. A list failure hides the empty layout and stops the refresh indicator. Every
        // other failure is ignored.
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils2.show(message);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils2.show(message);
        } else if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logicName)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            finishRefreshLayout();
        }
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            int contentType = newsItemBean.getContentType();
            // Content type 13 matches the media bean's site id, and every other type matches the
            // article bean's site id. Each matching item gets the result and a rebind with payload
            // 1.
            if (contentType == 13) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null && TextUtils.equals(id, mediaBean.getSiteId())) {
                    newsItemBean.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                if (articleBean != null && TextUtils.equals(id, articleBean.getSiteId())) {
                    newsItemBean.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent paiPraiseStateEvent) {
        // Events carrying this instance's own flag were already applied by the code that posted
        // them.
        if (fragmentFlag == paiPraiseStateEvent.getActivityFlag()) {
            return;
        }
        handleState(paiPraiseStateEvent);
        // A full rebind follows the targeted holder updates, so pages without a bound holder also
        // show the new state.
        adapter.notifyDataSetChanged();

    }

    /**
     * Applies the counts from an event to every item with its id. Comment and praise counts are
     * applied when zero or more; a share count only when above zero. The holder's praise icon
     * state comes from InteractionCache, not from the event's isPraise. Holders that are not bound
     * are skipped, and only the bean changes.
     */
    public void handleState(PaiPraiseStateEvent paiPraiseStateEvent) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (TextUtils.equals(newsItemBean.getId(), paiPraiseStateEvent.getId())) {
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    if (paiPraiseStateEvent.getCommentCount() >= 0) {
                        mediaBean.setCommentCount(paiPraiseStateEvent.getCommentCount());
                        MediaVerticalVideoHolder viewHolder = (MediaVerticalVideoHolder) adapter.findHolder(1, paiPraiseStateEvent.getId());
                        if (viewHolder != null) {
                            viewHolder.initComment(paiPraiseStateEvent.getId(), paiPraiseStateEvent.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
                        }
                    }
                    if (paiPraiseStateEvent.getPraiseCount() >= 0) {
                        mediaBean.setPraiseCount(paiPraiseStateEvent.getPraiseCount());
                        mediaBean.setIsPraise(paiPraiseStateEvent.getIsPraise());
                        MediaVerticalVideoHolder viewHolder = (MediaVerticalVideoHolder) adapter.findHolder(1, paiPraiseStateEvent.getId());
                        if (viewHolder != null) {
                            viewHolder.changePraise(mediaBean.getId(), InteractionCache.getInstance().contains(InteractionCache.PRAISED_SUB_NEWS, mediaBean.getId()), paiPraiseStateEvent.getPraiseCount());
                        }
                    }
                    if (paiPraiseStateEvent.getShareCount() > 0) {
                        mediaBean.setShareCount(paiPraiseStateEvent.getShareCount());
                        MediaVerticalVideoHolder viewHolder = (MediaVerticalVideoHolder) adapter.findHolder(1, paiPraiseStateEvent.getId());
                        if (viewHolder != null) {
                            viewHolder.initShare(paiPraiseStateEvent.getShareCount(), paiPraiseStateEvent.getId());
                        }
                    }
                } else {
                    NewsArticleBean articleBean = newsItemBean.getArticleBean();
                    if (paiPraiseStateEvent.getCommentCount() >= 0) {
                        articleBean.setCommentCount(paiPraiseStateEvent.getCommentCount());
                        NormalVerticalVideoHolder viewHolder = (NormalVerticalVideoHolder) adapter.findHolder(2, paiPraiseStateEvent.getId());
                        if (viewHolder != null) {
                            viewHolder.initComment(paiPraiseStateEvent.getId(), paiPraiseStateEvent.getCommentCount(), articleBean.getIsComment(), articleBean.getIsShield());
                        }
                    }
                    if (paiPraiseStateEvent.getPraiseCount() >= 0) {
                        articleBean.setPraiseCount(paiPraiseStateEvent.getPraiseCount());
                        articleBean.setIsPraise(paiPraiseStateEvent.getIsPraise());
                        NormalVerticalVideoHolder viewHolder = (NormalVerticalVideoHolder) adapter.findHolder(2, paiPraiseStateEvent.getId());
                        if (viewHolder != null) {
                            viewHolder.changePraise(articleBean.getId(), InteractionCache.getInstance().contains(InteractionCache.PRAISED_NEWS, articleBean.getId()), paiPraiseStateEvent.getPraiseCount());
                        }
                    }
                    if (paiPraiseStateEvent.getShareCount() > 0) {
                        articleBean.setShareCount(paiPraiseStateEvent.getShareCount());
                        NormalVerticalVideoHolder viewHolder = (NormalVerticalVideoHolder) adapter.findHolder(2, paiPraiseStateEvent.getId());
                        if (viewHolder != null) {
                            viewHolder.initShare(paiPraiseStateEvent.getShareCount(), paiPraiseStateEvent.getId());
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // Follow events can arrive before initData has created the adapter.
        if (adapter == null) {
            return;
        }
        // Applies only while another activity is on top; follows made on this screen are already
        // handled by handleFollowMedia. Only subscribe items of the same media are changed.
        if (ActivityUtils.getTopActivity() != mActivity) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    if (TextUtils.equals(event.getMediaId(), newsItemBean.getMediaBean().getMediaId())) {
                        newsItemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {

    }
}
