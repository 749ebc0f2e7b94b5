/*
 * Shows a vertically paged list of short videos, one per page, and plays the one that settles on
 * screen. The first items arrive through the launching intent and a pending-news holder, and later
 * pages come from the presenter request chosen by the type extra. Each presenter result lands in a
 * handle method that edits the adapter's list and redraws the affected page. Praise, collect and
 * share changes go out as EventBus events stamped with this activity's hash code, and matching
 * events from other screens come back through handleState. onStart switches the player factories
 * to the Exo managers, and onDestroy restores the ones found before.
 */
package com.dravator.basic.subscribe.activity;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.ShortDeletePopup;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.core.utils.ShortStatusPopup;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiDeleteEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.subscribe.R;

import app.local.LocalDataManager;

import click.guard.ToastUtils2;

import dialog.LoadingDialog;

import auth.UserSession;

import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.news.adapter.VerticalVideoAdapter;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import audioplayer.AudioPlayerManager;
import android.app.Dialog;

/**
 * Reachable both by this router path and through startAction; either way the keys read in
 * readIntentExtras must be in the intent's extras.
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity
        extends BaseActivity
        implements
        MediaShortVideoWrapper.View {

    @BindView(12424)
    public ViewPager2 viewPager2;
    @BindView(11642)
    public SmartRefreshLayout refreshLayout;
    @BindView(11216)
    public FrameLayout flTop;
    @BindView(10703)
    public EmptyLayout empty_view;


    /**
     * Media id from the extras, sent with the 209 and 111 list requests.
     */
    private String mediaId;
    /**
     * Chooses which list request requestList sends: 209, 210 or 111, and any other value sends
     * nothing. Defaults to 210 when the extra is absent.
     */
    private int type;
    /**
     * Page last requested. Load-more raises it before the request and handleError steps it back on
     * failure, so it names the page in flight.
     */
    private int pageNum;
    /**
     * Page count from the extras; handlePaiList marks no more data once pageNum reaches it. With
     * the default of 0, the first page loaded already counts as the last.
     */
    private int totalPages;
    /**
     * Start page from the extras, later overwritten by onPraiseClick with the tapped page.
     */
    private int position;
    private int isOwner;
    /**
     * This instance's hashCode, used as the prefix of progress-cache keys and as the stamp on
     * outgoing state events so changeItemState can skip its own.
     */
    private int activityFlag;
    /**
     * Id of the item whose publish request is in flight, empty or null when none;
     * handlePublishPaiPai looks it up and the publish branch of handleError clears it.
     */
    private String publishingId;
    /**
     * Play tag of the player last started in playItemAt; the next call clears that item's saved
     * position before replacing it.
     */
    private String playTag;
    private NetInfoModule netInfoModule;
    /**
     * Holds playback positions keyed by activityFlag followed by the item id, so a flag of 12345
     * and id "a7" give the key "12345a7".
     */
    private LocalDataManager progressCache;
    /**
     * Set when leaving for the media page so the next onResume skips resuming playback once.
     */
    private boolean fromPlayerSeek;
    /**
     * Whether the player was playing at the last onPause; onResume resumes only in that case.
     */
    private boolean wasPlaying = false;
    /**
     * Set only through noMoreData(boolean); finishRefreshLoad reads it to pick the indicator
     * variant that also shows the end state.
     */
    private boolean noMoreData = false;
    /**
     * Managers the factories held before initManagers switched them to the Exo ones;
     * releaseManagers puts these classes back.
     */
    private IPlayerManager playerManager;
    private ICacheManager cacheManager;
    private Dialog dialog;
    private MediaShortVideoWrapper.Presenter presenter;
    private VerticalVideoAdapter adapter;
    /**
     * Detail results keyed by item id and handed to the adapter itself. A null value means a
     * request is pending, because requestDetailIfNeeded checks key presence, not the value, to
     * avoid asking twice.
     */
    private HashMap<String, Object> detailCache;
    /**
     * Initial list from the launching screen; replaced in readIntentExtras before the adapter
     * receives it.
     */
    private List<NewsItemBean> items = new ArrayList<>();

    /**
     * Copies the whole bundle into the intent, so callers pass the same keys readIntentExtras
     * reads. The item list itself is not in the bundle; it is taken from NewsListParcel.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MediaShortVideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_short_video_detail_media;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        StatusBarUtils.applyStatusBarStyle(this);
        // The flag is fixed before anything builds progress keys or events, since both use it.
        activityFlag = hashCode();
        progressCache = new LocalDataManager(this);
        ARouter.getInstance().inject(this);
        detailCache = new HashMap<>();

        // The presenter must exist before requestList or any listener can call it; the null check
        // keeps a repeated initData from making a second one.
        if (presenter == null) {
            presenter = new MediaShortVideoPresenter(context, this);
            presenter.start();
        }

        // Extras are read before the adapter is filled, because items and position come from them.
        readIntentExtras();

        // The top bar is padded by the status bar height so its buttons sit below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        flTop.setPadding(0, statusBarHeight, 0, 0);

        // initRefreshLayout creates the adapter, so it has to run before resetAndAddAll below.
        initRefreshLayout();
        adapter.resetAndAddAll(true, items);
        // With no items the empty view shows error type 9. Otherwise the start item's saved
        // position is dropped so it plays from the beginning.
        if (items == null || items.size() == 0) {
            empty_view.setErrorType(9);
        } else {
            clearProgressFor(items.get(position).getId());
        }
        // Jumps without animation; the page-change callback registered earlier then reports
        // exposure and starts playback for this page.
        viewPager2.setCurrentItem(position, false);
        // Network watching starts last, once the adapter it reads exists.
        initNetInfo();
    }

    /**
     * Leaves every field unchanged when the intent has no extras. Defaults otherwise: page 1, 0
     * pages, type 210, position 0, isOwner 0.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mediaId = bundle.getString("mediaId");
            // The list comes from NewsListParcel rather than the bundle; whatever it returns,
            // including null, replaces the field, and initData checks for null and empty.
            items = NewsListParcel.INSTANCE.takePendingNews();
            pageNum = bundle.getInt("page_num", 1);
            totalPages = bundle.getInt("pages", 0);
            type = bundle.getInt("type", 210);
            position = bundle.getInt("mPosition", 0);
            isOwner = bundle.getInt("isOwner", 0);
        }
    }

    /**
     * Only load-more is enabled here; the refresh listener would reset to page 1, clear the
     * no-more flag and the detail cache, but pulling to refresh is switched off.
     */
    private void initRefreshLayout() {
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setAccentColor(Color.WHITE);
        footer.setPrimaryColor(Color.BLACK);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            pageNum = 1;
            requestList();
            // Cached details are dropped so the reloaded items request them again.
            detailCache.clear();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; handleError rolls it back when that page fails.
            pageNum = pageNum + 1;
            requestList();
        });
        // The adapter gets detailCache itself, so entries put by the detail handlers are visible
        // to it when notifyItemChanged fires.
        adapter = new VerticalVideoAdapter(context, detailCache, false, false);
        viewPager2.setAdapter(adapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Callbacks need the adapter, which exists only from the line above.
        initPlayerCallbacks();
    }

    /**
     * Sends the list request for the current pageNum; failures of these list requests are caught
     * by class name in handleError.
     */
    private void requestList() {
        if (type == 209) {
            // For 209 the request is only sent when the list already has at least one item.
            if (items != null && items.size() >= 1) {
                GetMyPaipaiParams params = new GetMyPaipaiParams();
                params.setPageSize(pageSize);
                params.setPageNum(pageNum);
                params.setMediaId(mediaId);
                presenter.requestMyPaiList(params);
            }
        } else if (type == 210) {
            ObtainAllPaiParams allPaiParams = new ObtainAllPaiParams();
            allPaiParams.setPageNum(pageNum);
            allPaiParams.setPageSize(pageSize);
            presenter.requestAllPaiList(allPaiParams);
        } else if (111 == type) {
            GetContentListByTypeParams paramsMediaNews = new GetContentListByTypeParams();
            paramsMediaNews.mediaId = mediaId;
            paramsMediaNews.isOwner = isOwner;
            // Content types go as the string "13", and unlike the other branches no page size is
            // set.
            paramsMediaNews.contentTypes = "13";
            paramsMediaNews.pageNum = pageNum;
            paramsMediaNews.userId = UserSession.getInstance().getUserId();
            presenter.requestMediaNewsList(paramsMediaNews);
        }
    }


    /**
     * Wires page changes to playback and each page's buttons to presenter calls; every adapter
     * callback gets the adapter position of the page it came from.
     */
    private void initPlayerCallbacks() {
        viewPager2.registerOnPageChangeCallback(new MediaShortVideoListActivity.PageChangeListener());
        adapter.setListener(new VerticalVideoAdapter.VideoPlayerListener() {
            @Override
            public void onBackClick(int position) {
                // The current list is posted before the screen closes so receivers can pick up
                // changed counts and states.
                postShortVideoResult();
                AudioPlayerManager.releaseAllVideos();
                onBackPressed();
            }

            @Override
            public void onFollowClick(int position) {
                NewsItemBean bean = adapter.getDataList().get(position);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                // Follows the media behind the item; handleFollowMedia later marks every item of
                // that media as followed.
                followMediaParams.mediaId = bean.getMediaBean().getMediaId();
                followMediaParams.userId = UserSession.getInstance().getUserId();
                presenter.requestFollowMedia(followMediaParams);
            }

            @Override
            public void onPraiseClick(int position) {
                NewsItemBean bean = adapter.getDataList().get(position);
                MediaShortVideoListActivity.this.position = position;
                // Media items toggle through the media praise calls using the media bean's
                // isPraise, other items through the news praise calls using the article bean's
                // flag. A value of 1 means already praised, so the tap cancels.
                if (bean.isSubscribe()) {
                    AddPraiseParams addPraiseParams = new AddPraiseParams();
                    addPraiseParams.setContentId(bean.getId());
                    if (bean.getMediaBean().getIsPraise() == 1) {
                        presenter.mediaDelPraise(addPraiseParams);
                    } else {
                        presenter.mediaAddPraise(addPraiseParams);
                    }
                } else {
                    NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                    newsAddPraiseParams.setId(bean.getId());
                    if (bean.getArticleBean().getIsPraise() == 1) {
                        presenter.cancelPraise(newsAddPraiseParams);
                    } else {
                        presenter.addPraise(newsAddPraiseParams);
                    }
                }
            }

            @Override
            public void onOpenMedia(int position, long curDuration) {
                // Marks the trip so onResume doesn't resume playback when the media page closes.
                fromPlayerSeek = true;
                Map<String, Long> map = new HashMap<>();
                String id = activityFlag + adapter.getDataList().get(position).getId();
                map.put(id, curDuration);
                // Only a positive position is saved, so 0 leaves any earlier entry in place. The
                // key matches the one onBindPlayer reads.
                if (progressCache != null && curDuration > 0) {
                    progressCache.saveLongMap(map, id);
                }
                AppNavigator.openMedia(adapter.getDataList().get(position).getMediaBean());
            }

            @Override
            public void onMoreClick(int position) {
                showItemMenu(position);
            }

            @Override
            public void onSaveProgress(long curDuration, int position) {
                // Same key scheme as onOpenMedia: activityFlag followed by the item id.
                Map<String, Long> map = new HashMap<>();
                String id = activityFlag + adapter.getDataList().get(position).getId();
                map.put(id, curDuration);
                if (progressCache != null && curDuration > 0) {
                    progressCache.saveLongMap(map, id);
                }
            }

            @Override
            public void startTracking() {
                // Paging is switched off while tracking so a vertical drag doesn't also flip to
                // another video; stopTracking turns it back on.
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }

            @Override
            public void onBindPlayer(String id, XYVerticalPlayer xyVerticalPlayer) {
                String tempId = activityFlag + id;
                Map<String, Long> map = progressCache.getLongMap(tempId);
                // A saved position is applied only to an idle player, then removed from the cache
                // so it is used once.
                if (map.containsKey(tempId) && !xyVerticalPlayer.getGSYVideoManager().isPlaying()) {
                    xyVerticalPlayer.setSeekOnStart(map.get(tempId));
                    progressCache.cache.remove(tempId);
                }
            }
        });
    }

    /**
     * Creates the network watcher once per activity; later calls do nothing.
     */
    private void initNetInfo() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String state) {
                    // Changes are ignored unless something is playing. Only "WIFI" and "MOBILE"
                    // are forwarded, each to the holder of the item whose id equals the player's
                    // play tag, cast to the holder class that matches the item kind.
                    if (AudioPlayerManager.instance().isPlaying()) {
                        if (TextUtils.equals(state, "WIFI")) {
                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                NewsItemBean bean = adapter.getDataList().get(i);
                                if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), bean.getId())) {
                                    if (bean.isSubscribe()) {
                                        ((MediaVerticalVideoHolder) adapter.findHolder(VerticalVideoAdapter.TYPE_SUBSCRIBE, bean.getId())).setVideoNetStatus(bean.getId(), state);
                                    } else {
                                        ((NormalVerticalVideoHolder) adapter.findHolder(VerticalVideoAdapter.TYPE_ARTICLE, bean.getId())).setVideoNetStatus(bean.getId(), state);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(state, "MOBILE")) {
                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                NewsItemBean bean = adapter.getDataList().get(i);
                                if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), bean.getId())) {
                                    if (bean.isSubscribe()) {
                                        ((MediaVerticalVideoHolder) adapter.findHolder(VerticalVideoAdapter.TYPE_SUBSCRIBE, bean.getId())).setVideoNetStatus(bean.getId(), state);
                                    } else {
                                        ((NormalVerticalVideoHolder) adapter.findHolder(VerticalVideoAdapter.TYPE_ARTICLE, bean.getId())).setVideoNetStatus(bean.getId(), state);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Starts delivering changes; onDestroy calls onHostPause to stop them.
            netInfoModule.onHostResume();
        }
    }

    /**
     * Stamps the event with activityFlag before posting, which is how changeItemState on this same
     * instance recognises and skips it.
     */
    private void dispatchPraiseState(PaiPraiseStateEvent stateEvent) {
        stateEvent.setActivityFlag(activityFlag);
        EventBus.getDefault().post(stateEvent);
    }

    /**
     * Sends the adapter's live list, so receivers see every count and state changed on this
     * screen.
     */
    private void postShortVideoResult() {
        ShortVideoResultUpdateEvent event = new ShortVideoResultUpdateEvent(adapter.getDataList());
        EventBus.getDefault().post(event);
    }

    /**
     * Does nothing until progressCache exists; the key is built the same way as in the save paths.
     */
    private void clearProgressFor(String tag) {
        if (progressCache != null) {
            progressCache.cache.remove(activityFlag + tag);
        }
    }

    /**
     * Called each time a page starts: the count and integral events fire on every call, while the
     * detail request is made only the first time a given tag is seen. The id is the content id and
     * the tag the item id.
     */
    private void requestDetailIfNeeded(String id, String tag, int type) {
        //增加视频播放次数
        AddCountEvent countEvent = new AddCountEvent(id, type, 0);
        EventBus.getDefault().post(countEvent);
        //增加视频播放积分
        AddIntegralEvent integralEvent = new AddIntegralEvent(id, type, 0);
        EventBus.getDefault().post(integralEvent);

        //不包含的就请求接口
        if (!detailCache.containsKey(tag)) {
            //先放null避免重复请求错乱问题
            detailCache.put(tag, null);
            // The type picks the request: media content needs both the tag and the content id,
            // news detail needs the tag and the type.
            if (NewsItemBean.isSubscribe(type)) {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(tag);
                params.setCId(id);
                presenter.requestMediaDetail(params);
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(tag);
                params.setContentType(type);
                presenter.requestNewsDetailResult(params);
            }
        }
    }

    /**
     * Tracks the last selected page in oldPosition, which starts at -1 before any selection.
     */
    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        private boolean initialPending = true;
        private int oldPosition = -1;

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            // Exposure ends for the page left before it starts for the new one, keeping the end
            // and start reports in order.
            reportItemExposure(oldPosition, false);
            reportItemExposure(position, true);
            // Only the first selection starts playback here, posted to run after the current
            // main-thread work so the page's holder can be bound; later pages start when scrolling
            // goes idle.
            if (initialPending) {
                initialPending = false;
                viewPager2.post(() -> startVideo(position));
            }
            oldPosition = position;
        }

        private void startVideo(final int position) {
            playItemAt(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // On idle the last selected page plays; a settling scroll dismisses the dialog if one
            // is set.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (oldPosition >= 0) {
                    playItemAt(oldPosition);
                }
            } else if (state == ViewPager2.SCROLL_STATE_SETTLING && dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Replaces the shared ShareUtils collect listener with one bound to this item, then opens the
     * sheet whose delete action leads to showShareDeleteDialog.
     */
    private void showShareDialog(int curPosition, final NewsItemBean bean, MediaBean
            mediaBean) {
        final ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        ShareUtils.getInstance().setCollectListener(new ShareUtils.CollectListener() {
            @Override
            public void onCollect(int isCollect) {
                // The two kinds read the flag differently: media items add when isCollect is 0 and
                // delete otherwise, while other items cancel when it is 1 and add otherwise.
                if (bean.isSubscribe()) {
                    MediaAddCollectParams addCollectParams = new MediaAddCollectParams();
                    addCollectParams.setContentId(bean.getId());
                    addCollectParams.setMediaId(bean.getMediaBean().getMediaId());
                    addCollectParams.setUserId(UserSession.getInstance().getUserId());
                    if (isCollect == 0) {
                        presenter.mediaAddCollect(addCollectParams);
                    } else {
                        presenter.mediaDelCollect(addCollectParams);
                    }
                } else {
                    if (isCollect == 1) {
                        CancelCollectParams cancelCollectParams = new CancelCollectParams();
                        cancelCollectParams.setContentIds(bean.getId());
                        presenter.cancelCollect(cancelCollectParams);
                    } else {
                        AddCollectParams addCollectParams = new AddCollectParams();
                        addCollectParams.setContentId(bean.getId());
                        presenter.addCollect(addCollectParams);
                    }
                }
            }

            @Override
            public void onDismiss() {
                MediaBean mediaBean = bean.getMediaBean();
                // Closing the sheet counts as one share: a count of 7 becomes 8 on the bean, in
                // the event sent to other screens, and on this page through handleState, whose
                // share branch needs a count above zero.
                int shareCount = mediaBean.getShareCount();
                mediaBean.setShareCount(shareCount + 1);
                //通知其他页面状态改变
                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setId(bean.getId());
                stateEvent.setShareCount(shareCount + 1);
                dispatchPraiseState(stateEvent);
                //更新当前页面的状态
                handleState(stateEvent);
            }
        });

        ShareUtils.getInstance().showShareDialogWithCallback(MediaShortVideoListActivity.this, shareInfo, () -> showShareDeleteDialog(mediaBean, curPosition),
                true, false);
    }

    /**
     * Reports the start or end of viewing for the item at a page; when getItemAt yields null
     * nothing is reported.
     */
    private void reportItemExposure(int position, boolean isStart) {
        NewsItemBean item = adapter.getItemAt(position);
        if (item != null) {
            StatisticsManager.getInstance().reportView(isStart,
                    item.getId(),
                    item.getTitle(), item.getUrl(),
                    item.getChannelId(), item.getChannelName());
        }
    }

    /**
     * Picks the menu from the media bean's state: 3 opens the share sheet, 5 the delete popup, 2
     * and 4 a status or delete popup depending on the review rule, and any other state shows
     * nothing.
     */
    private void showItemMenu(final int position) {
        final NewsItemBean bean = adapter.getDataList().get(position);
        MediaBean mediaBean = bean.getMediaBean();
        if (mediaBean.getState() == 3) {
            showShareDialog(position, bean, mediaBean);
        } else if (mediaBean.getState() == 5) {
            showDeleteMenuDialog(position, mediaBean);
        } else if (mediaBean.getState() == 2
                || mediaBean.getState() == 4) {
            // 查找当前媒体号拍拍服务的审核规则
            boolean haveExamine = false;
            // Finds the logged-in user's entry for this media, its "PAIPAI" service and that
            // service's "paipaiExamine" rule; a rule value of 0 sets haveExamine.
            List<MediaIdListBean> mediaList = UserSession.getInstance().getUserInfo().getMediaList();
            if (mediaList != null && mediaList.size() > 0) {
                for (int i = 0; i < mediaList.size(); i++) {
                    if (TextUtils.equals(mediaBean.getMediaId(), mediaList.get(i).getMediaId())) {
                        List<MediaServiceBean> serviceList = mediaList.get(i).getServiceList();
                        for (int j = 0; j < serviceList.size(); j++) {
                            MediaServiceBean mediaServiceBean = serviceList.get(j);
                            if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> rule = mediaServiceBean.getRule();
                                for (int k = 0; k < rule.size(); k++) {
                                    RuleBean ruleBean = rule.get(k);
                                    if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                        haveExamine = (ruleBean.getValue() == 0);
                                        // This break leaves only the rule loop; the service and
                                        // media loops keep going, so a later matching rule decides
                                        // the final value.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With haveExamine the popup offers delete, publish and resubmit; otherwise it offers
            // only delete.
            if (haveExamine) {
                final ShortStatusPopup statusPopup = new ShortStatusPopup(this, mediaBean);
                statusPopup.show();
                statusPopup.setListener(new ShortStatusPopup.OnStatusListener() {
                    @Override
                    public void onDelete() {
                        MineCommonDialogFragment dialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                .setContent(getString(R.string.string_confirm_to_delete)));
                        dialogFragment.setOnConfirmListener(() -> {
                            removeMedia(mediaBean, position);
                            statusPopup.dismiss();
                            dialogFragment.dismiss();
                        });
                        dialogFragment.show(getSupportFragmentManager());
                    }

                    @Override
                    public void onPublic() {
                        MineCommonDialogFragment dialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                .setContent(getString(R.string.string_confirm_to_public)));
                        dialogFragment.setOnConfirmListener(() -> {
                            // The loading dialog stays up until handlePublishPaiPai or the publish
                            // branch of handleError hides it.
                            LoadingDialog.showLoading(MediaShortVideoListActivity.this, getString(R.string.publishing));
                            PublishPaipaiParams publishPaipaiParams = new PublishPaipaiParams();
                            publishPaipaiParams.setId(mediaBean.getId());
                            presenter.publishPaiPai(publishPaipaiParams);
                            // Remembered so handlePublishPaiPai can find the item to mark as
                            // published.
                            publishingId = mediaBean.getId();
                            statusPopup.dismiss();
                            dialogFragment.dismiss();
                        });
                        dialogFragment.show(getSupportFragmentManager());
                    }

                    @Override
                    public void onSubmit() {
                        // Resubmitting opens the publish screen with a fresh item wrapping only
                        // this media bean.
                        NewsItemBean newsItemBean = new NewsItemBean();
                        newsItemBean.setMediaBean(mediaBean);
                        ARouter
                                .getInstance().build("/subscribe/PaiPublishActivity")
                                .withParcelable("PaiPublishActivity_tag", newsItemBean).navigation();
                        statusPopup.dismiss();
                    }
                });
            } else {
                final ShortDeletePopup deletePopup = new ShortDeletePopup(this);
                deletePopup.show();
                deletePopup.setListener(() -> showDeleteConfirm(mediaBean, position, deletePopup));
            }
        }
    }

    /**
     * Confirm step of the plain delete popup; on confirm the item is removed and both popup and
     * dialog close.
     */
    private void showDeleteConfirm(MediaBean mediaBean, int position, ShortDeletePopup deletePopup) {
        MineCommonDialogFragment dialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                .setContent(getString(R.string.string_confirm_to_delete)));
        dialogFragment.setOnConfirmListener(() -> {
            removeMedia(mediaBean, position);
            deletePopup.dismiss();
            dialogFragment.dismiss();
        });
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Sends the delete request and posts PaiDeleteEvent straight away, then drops the page locally
     * without waiting for the response.
     */
    private void removeMedia(MediaBean mediaBean, int position) {
        DeletePaiPaiParams params = new DeletePaiPaiParams();
        params.setId(mediaBean.getId());
        presenter.deletePaiPai(params);
        EventBus.getDefault().post(new PaiDeleteEvent(mediaBean.getId()));
        // The last page is removed from the list directly and announced with both remove
        // notifications; any other page goes through adapter.removeItem.
        if (position == adapter.getDataList().size() - 1) {
            adapter.getDataList().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeRemoved(position, adapter.getItemCount() - position);
        } else {
            adapter.removeItem(position);
        }
    }

    /**
     * Delete from the share sheet: on confirm the item is removed and the sheet closed.
     */
    private void showShareDeleteDialog(final MediaBean mediaBean, final int curPosition) {
        MineCommonDialogFragment dialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                .setContent(getString(R.string.string_confirm_to_delete)));
        dialogFragment.setOnConfirmListener(() -> {
            removeMedia(mediaBean, curPosition);
            ShareUtils.getInstance().dismissSheet();
        });
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Menu for state 5 items, which offers only delete.
     */
    private void showDeleteMenuDialog(final int position, final MediaBean bean) {
        final ShortDeletePopup deletePopup = new ShortDeletePopup(this);
        deletePopup.show();
        deletePopup.setListener(() -> showDeleteFromStateDialog(bean, position, deletePopup));
    }

    private void showDeleteFromStateDialog(MediaBean mediaBean, int position, ShortDeletePopup deletePopup) {
        MineCommonDialogFragment dialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                .setContent(getString(R.string.string_confirm_to_delete)));
        dialogFragment.setOnConfirmListener(() -> {
            removeMedia(mediaBean, position);
            deletePopup.dismiss();
            dialogFragment.dismiss();
        });
        dialogFragment.show(getSupportFragmentManager());
    }


    /**
     * Only stores the flag; it takes effect at the next finishRefreshLoad.
     */
    public void noMoreData(boolean b) {
        noMoreData = b;
    }

    public boolean useButterKnife() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so registration is guarded against
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs on every start, so the Exo managers are applied again each time the screen becomes
        // visible.
        initManagers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent stateEvent) {
        // Events this instance posted through dispatchPraiseState carry its own flag and are
        // skipped, since the local list already holds the change.
        if (activityFlag == stateEvent.getActivityFlag()) {
            return;
        }
        handleState(stateEvent);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {
        if (adapter == null) {
            return;
        }
        // Only media items are checked; every item of the followed media gets the new state, and
        // the list redraws only while this screen isn't the top activity.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean bean = adapter.getDataList().get(i);
            if (bean.getMediaBean() != null) {
                //如果不是media直接跳过
                if (!bean.isSubscribe()) {
                    continue;
                }
                if (TextUtils.equals(mediaFollowEvent.getMediaId(), bean.getMediaBean().
                        getMediaId())) {
                    bean.getMediaBean().setIsSubScribe(mediaFollowEvent.getIsSubscribe());
                    if (!isTopActivity()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the media page clears the flag without resuming; any other resume
        // restarts playback only if it was playing at pause.
        if (fromPlayerSeek) {
            fromPlayerSeek = false;
        } else {
            if (wasPlaying) {
                AudioPlayerManager.onResume();
            }
        }
        // Exposure restarts for the visible page, pairing with the end reported in onStop.
        reportItemExposure(viewPager2.getCurrentItem(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Read before pausing so the value reflects the state at the moment the screen left.
        wasPlaying = AudioPlayerManager.instance().isPlaying();
        if (wasPlaying) {
            AudioPlayerManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        reportItemExposure(viewPager2.getCurrentItem(), false);
    }

    @Override
    public void onDestroy() {
        // Playback and presenter are released first, then the network watcher stops, the current
        // item's saved position is dropped, the bus registration ends and the factories get their
        // earlier managers back.
        AudioPlayerManager.releaseAllVideos();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }

        if (adapter.getDataList().size() > 0) {
            clearProgressFor(adapter.getDataList().get(viewPager2.getCurrentItem()).getId());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseManagers();
    }

    private void releaseManagers() {
        // Restores the classes recorded by the first initManagers call.
        PlayerFactory.setPlayManager(playerManager.getClass());
        CacheFactory.setCacheManager(cacheManager.getClass());
    }

    @OnClick({11803, 10479})
    public void onClick(View view) {
        // The share button opens the same state-based menu as a page's more button, for the
        // current page.
        int viewId = view.getId();
        if (viewId == R.id.share) {
            showItemMenu(viewPager2.getCurrentItem());
        } else if (viewId == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player is in full-window mode the press only leaves that mode and the screen
        // stays open.
        if (AudioPlayerManager.backFromWindowFull(context)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, posts the current list before default handling.
        postShortVideoResult();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the refresh or load-more indicator depending on pageNum.
     */
    public void hideLoading() {
        finishRefreshLoad();
    }

    @Override
    public void handleError(boolean showToast, String logicName, int resultCode, String message) {
        // Dispatches on the failing logic's class name. List failures stop the indicator; praise,
        // delete and publish failures show the server message.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logicName)) {
            hideLoading();
            ToastUtils2.show(message);
        } else if (ObtainAllPaiLogic.class.getName().equals(logicName) || GetMyPaipaiListLogic.class.getName().equals(logicName)
                || GetMediaNewsListByTypeLogic.class.getName().equals(logicName)) {
            // A failed page of this screen's list: the indicator stops and a later load-more asks
            // for the same page again.
            hideLoading();
            // For example, a failed page 3 sets pageNum to 2 and the next load-more raises it back
            // to 3; page 1 stays at 1.
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(logicName)) {
            hideLoading();
            // On a properties failure the pending items are still shown, passed with pageNum == 1
            // as the reset flag, and the local list is then emptied.
            if (items != null && !items.isEmpty()) {
                adapter.resetAndAddAll(pageNum == 1, items);
                items.clear();
            }
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils2.show(message);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils2.show(message);
        } else if (DeletePaiPaiLogic.class.getName().equals(logicName)) {
            ToastUtils2.show(message);
        } else if (PublishPaiPaiLogic.class.getName().equals(logicName)) {
            ToastUtils2.show(message);
            LoadingDialog.hideLoading();
            // Cleared so a later handlePublishPaiPai finds no pending id.
            publishingId = "";
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        // The detail is cached under the id it carries, and the current page is notified with
        // payload 100 to pick it up from detailCache.
        if (adapter != null) {
            ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
            detailCache.put(articleDetailResult.getId(), articleDetailResult);
            adapter.notifyItemChanged(viewPager2.getCurrentItem(), 100);
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // Empty responses are ignored. Otherwise the first item whose article id matches gets a
        // praise report, a raised count and its flag set to 1.
        if (newsPraiseBean == null) {
            return;
        }
        String id = newsPraiseBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter
                    .getDataList()
                    .get(i);
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            if (newsArticleBean != null && newsArticleBean.getId().equals(id)) {
                StatisticsManager.getInstance().reportPraise(newsItemBean.getId(),
                        newsItemBean.getTitle(), newsItemBean.getUrl(),
                        newsItemBean.getChannelId(), newsItemBean.getChannelName());
                newsItemBean.getArticleBean().setPraiseCount(newsArticleBean.addPraise(true));
                newsItemBean.getArticleBean().setIsPraise(1);
                break;
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        // Mirror of handleAddPraise without the report: the first match gets a lowered count and a
        // cleared flag.
        if (newsPraiseBean == null) {
            return;
        }
        String id = newsPraiseBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsArticleBean newsArticleBean = adapter
                    .getDataList()
                    .get(i).getArticleBean();
            if (newsArticleBean != null && newsArticleBean.getId().equals(id)) {
                adapter.getDataList().get(i).getArticleBean().setPraiseCount(newsArticleBean.addPraise(false));
                adapter.getDataList().get(i).getArticleBean().setIsPraise(0);
                break;
            }
        }
    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean, String tag) {
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean itemBean = getCurrentItemBean(tag);
        itemBean.getArticleBean().setIsCollect(1);
        StatisticsManager.getInstance().reportCollect(true, itemBean.getId(),
                itemBean.getTitle(), itemBean.getUrl(),
                itemBean.getChannelId(), itemBean.getChannelName());
    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectBean, String tag) {
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean itemBean = getCurrentItemBean(tag);
        itemBean.getArticleBean().setIsCollect(0);
        StatisticsManager.getInstance().reportCollect(false, itemBean.getId(),
                itemBean.getTitle(), itemBean.getUrl(),
                itemBean.getChannelId(), itemBean.getChannelName());
    }


    @Override
    public void handleDeletePai(CommonResponse object) {
        // A successful delete posts the remaining list and current page for other screens; once
        // the last page is gone the screen closes.
        if (object != null) {
            if (object._success) {
                EventBus.getDefault().post(new PaiDeleteEvent(adapter.getDataList(), pageNum));
            }
        }
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void handlePaiList(NewsContentResult object) {
        hideLoading();
        if (object.getList().size() > 0) {
            adapter.resetAndAddAll(pageNum == 1, object.getList());
            if (pageNum >= totalPages) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void handlePublishPaiPai(CommonResponse object) {
        LoadingDialog.hideLoading();
        if (!TextUtils.isEmpty(publishingId)) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MediaBean mediaBean = adapter.getDataList().get(i).getMediaBean();
                if (mediaBean != null && TextUtils.equals(publishingId, mediaBean.getId())) {
                    mediaBean.setState(3);
                    adapter.getDataList().get(i).setMediaBean(mediaBean);
                }
            }
            ToastUtils2.show(object._response);
            EventBus.getDefault().post(new PublishSuccessEvent(publishingId));
            publishingId = "";
        }
    }

    @Override
    public void handleDelMedia(CommonResponse object) {

    }

    /**
     * Page 1 ends the refresh indicator and later pages the load-more one; noMoreData picks the
     * variant that also shows the end state.
     */
    public void finishRefreshLoad() {
        if (pageNum == 1) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        // Uses the last list index whose id matches the returned bean, falling back to the current
        // page when none does.
        if (adapter != null) {
            int position = viewPager2.getCurrentItem();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (TextUtils.equals(mediaBean.getId(), adapter.getDataList().get(i).getId())) {
                    position = i;
                }
            }
            // Cached under the returned item's id, and that item's page is notified with payload 100.
            detailCache.put(mediaBean.getId(), mediaBean);
            adapter.notifyItemChanged(position, 100);
        }
    }

    @Override
    public void handleFollowMedia(CommonResponse object, FollowMediaParams followMediaParams) {
        String mediaId = followMediaParams.getMediaId();
        if (!TextUtils.isEmpty(mediaId)) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (i == viewPager2.getCurrentItem()) {
                    MediaBean mediaBean = adapter.getDataList().get(i).getMediaBean();
                    if (mediaBean != null && mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder)
                                adapter.findHolder(VerticalVideoAdapter.TYPE_SUBSCRIBE, mediaBean.getId());
                        holder.changeFollowState(true, mediaBean.getId());
                    }
                } else {
                    MediaBean mediaBean = adapter.getDataList().get(i).getMediaBean();
                    if (mediaBean != null && mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String otherSiteId) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean bean = adapter.getDataList().get(i);
            if (bean.getContentType() == 13) {
                MediaBean mediaBean = bean.getMediaBean();
                if (mediaBean != null && TextUtils.equals(otherSiteId, mediaBean.getSiteId())) {
                    bean.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean articleBean = bean.getArticleBean();
                if (articleBean != null && TextUtils.equals(otherSiteId, articleBean.getSiteId())) {
                    bean.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }


    @Override
    public void handleMediaDelCollect(CommonResponse object, String tag) {
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean itemBean = getCurrentItemBean(tag);
        itemBean.getMediaBean().setIsCollect(0);
        StatisticsManager.getInstance().reportCollect(false, itemBean.getId(),
                itemBean.getTitle(), itemBean.getUrl(),
                itemBean.getChannelId(), itemBean.getChannelName());
        EventBus.getDefault().post(new PaiCollectEvent(0, tag));
        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
        stateEvent.setIsCollect(0);
        stateEvent.setId(tag);
        dispatchPraiseState(stateEvent);
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        if (newsPraiseBean == null) {
            return;
        }
        String id = newsPraiseBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter
                    .getDataList()
                    .get(i);
            StatisticsManager.getInstance().reportPraise(newsItemBean.getId(),
                    newsItemBean.getTitle(), newsItemBean.getUrl(),
                    newsItemBean.getChannelId(), newsItemBean.getChannelName());
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null && TextUtils.equals(mediaBean.getId(), id)) {
                mediaBean.setPraiseCount(mediaBean.addPraise(true));
                mediaBean.setIsPraise(1);
                newsItemBean.setMediaBean(mediaBean);
                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setIsPraise(1);
                stateEvent.setId(mediaBean.getId());
                stateEvent.setPraiseCount(mediaBean.getPraiseCount());
                dispatchPraiseState(stateEvent);
                handleState(stateEvent);
                break;
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        if (newsPraiseBean == null) {
            return;
        }
        String id = newsPraiseBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MediaBean mediaBean = adapter
                    .getDataList()
                    .get(i).getMediaBean();
            if (mediaBean != null && TextUtils.equals(mediaBean.getId(), id)) {
                mediaBean.setPraiseCount(mediaBean.addPraise(false));
                mediaBean.setIsPraise(0);
                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setIsPraise(0);
                stateEvent.setId(mediaBean.getId());
                stateEvent.setPraiseCount(mediaBean.getPraiseCount());
                dispatchPraiseState(stateEvent);
                handleState(stateEvent);
                break;
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse object, String tag) {
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean itemBean = getCurrentItemBean(tag);
        itemBean.getMediaBean().setIsCollect(1);
        StatisticsManager.getInstance().reportCollect(true, itemBean.getId(),
                itemBean.getTitle(), itemBean.getUrl(),
                itemBean.getChannelId(), itemBean.getChannelName());
        EventBus.getDefault().post(new PaiCollectEvent(1, tag));
        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
        stateEvent.setIsCollect(1);
        stateEvent.setId(tag);
        dispatchPraiseState(stateEvent);
    }

    /**
     * Linear search by item id; a miss returns a fresh NewsItemBean instead of null, so callers
     * never get null but may edit a bean outside the list.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean bean = adapter.getDataList().get(i);
            if (TextUtils.equals(id, bean.getId())) {
                return bean;
            }
        }
        return new NewsItemBean();
    }

    /**
     * Applies a state event to each matching media item and, when its page holder is found, to the
     * view as well. Comment and praise counts apply when zero or more, the share count only when
     * above zero, and the praise flag travels with the praise count.
     */
    public void handleState(PaiPraiseStateEvent stateEvent) {
        //id 匹配每个模块下的mediaBean
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            String id = newsItemBean.getId();
            if (TextUtils.equals(id, stateEvent.getId())) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean == null) {
                    continue;
                }
                // The lookup uses the subscribe view type, so only media pages that are currently
                // bound get a direct redraw.
                MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.findHolder(VerticalVideoAdapter.TYPE_SUBSCRIBE, stateEvent.getId());
                if (stateEvent.getCommentCount() >= 0) {
                    mediaBean.setCommentCount(stateEvent.getCommentCount());
                    if (holder != null) {
                        holder.initComment(stateEvent.getId(), stateEvent.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
                    }
                }
                if (stateEvent.getPraiseCount() >= 0) {
                    mediaBean.setPraiseCount(stateEvent.getPraiseCount());
                    mediaBean.setIsPraise(stateEvent.getIsPraise());
                    if (holder != null) {
                        holder.changePraise(mediaBean.getId(), stateEvent.getIsPraise(), stateEvent.getPraiseCount());
                    }
                }
                if (stateEvent.getShareCount() > 0) {
                    mediaBean.setShareCount(stateEvent.getShareCount());
                    if (holder != null) {
                        holder.initShare(stateEvent.getShareCount(), stateEvent.getId());
                    }
                }
            }
        }
    }

    /**
     * Saves the factory's current player and cache managers, then switches both to the Exo ones
     * while this screen is started. releaseManagers puts back the classes saved by the first
     * call.
     */
    private void initManagers() {
        // Only the first call records the factories' managers; later starts would otherwise record
        // the Exo classes set below.
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager();
            cacheManager = CacheFactory.getCacheManager();
        }
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    /**
     * Finds the page's holder by its view type and item id; if it is neither holder class, nothing
     * happens.
     */
    private void playItemAt(int position) {
        BaseVideoListAdapter holder = adapter.findHolder(adapter.getItemType(position), adapter.getDataList().get(position).getId());
        XYVerticalPlayer player = null;
        if (holder instanceof MediaVerticalVideoHolder) {
            player = ((MediaVerticalVideoHolder) holder).getVideoPlayer();
        } else if (holder instanceof NormalVerticalVideoHolder) {
            player = ((NormalVerticalVideoHolder) holder).getVideoPlayer();
        }
        if (player != null) {
            // The previous item's saved position is dropped while it is still in the list, using
            // playTag before it is replaced below.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean bean = adapter.getDataList().get(i);
                if (TextUtils.equals(playTag, bean.getId())) {
                    clearProgressFor(playTag);
                }
            }
            // The bean comes from the player's tag, not from the list position; with no tag
            // nothing starts and no request is made, though playTag still updates.
            NewsItemBean bean = (NewsItemBean) player.getTag();
            if (bean != null) {
                // A paid item from another site stops all playback and asks for that site's info
                // instead of playing; otherwise the player starts unless already playing. The
                // count and detail requests follow either way.
                if (bean.getPayAmount() > 0 && !bean.fromSameOriginalSite()) {
                    //原创内容不同站点 发现价格
                    AudioPlayerManager.releaseAllVideos();
                    OtherSiteParams params = new OtherSiteParams();
                    params.setOtherSite(bean.getDetailSiteId());
                    presenter.requestOtherSiteInfo(params);
                } else if (!player.isInPlayingState()) {
                    player.startPlayLogic();
                }
                requestDetailIfNeeded(bean.getContentId(), bean.getId(), bean.getContentType());
            }
            playTag = player.getPlayTag();
        }
    }
}
