/*
 * Plays one vertical video and handles the actions around it. initData reads a MediaBean from the
 * intent and asks the presenter for the content detail. handleMediaContentDetail then replaces the
 * bean and either sets up looping auto-play or, for content states 2 and 4, shows the error
 * layout. Player button callbacks lead to praise, comment, share, follow and media-page requests,
 * and the presenter's replies update mediaBean's counts and the player's labels. Playback
 * positions are saved in progressRecorder under the key hashKey + content id. The global player
 * and cache factories are switched to Exo classes while the activity runs and switched back in
 * onDestroy.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.VerticalVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.local.LocalDataManager;

import click.guard.LogUtil2;
import click.guard.ToastUtils2;

import statistics.StatisticsManager;

import comment.CommentPresenter;

import java.util.HashMap;
import java.util.Map;

import app.news.comment.CommentListDialog;

import advert.IntegralHelper;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouterHelper;

import state.AppStateUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import auth.UserSession;

import dialog.LoadingDialog;
import audioplayer.AudioPlayerManager;

@Route(path = "/subscribe/MediaVerticalVideoActivity")
public class MediaVerticalVideoActivity extends BaseActivity<VerticalVideoPresenter>
        implements VerticalVideoWrapper.View, XYVerticalPlayer.ViewClickListener, CommentPresenter.CommentView {

    /**
     * Set to this instance's hashCode() in initData and used as the prefix of every progress key,
     * so each activity instance saves its own position; for example, hashKey 4711 and content id
     * "a9" give the key "4711a9".
     */
    public int hashKey;

    /**
     * Adds the delta reported by the comment dialog to mediaBean's comment count and shows the sum
     * without writing it back to the bean, so each call counts from the same base; for example, a
     * base of 10 and a size of 3 shows 13.
     */
    private void updateCommentCount(int size) {
        int commentCount = mediaBean.getCommentCount();
        commentCount += size;
        videoPlayer.updateCommentCount(commentCount);
    }

    /**
     * Only events for the media shown here apply; an isSubscribe of 1 shows the media as followed,
     * and any other value shows it as not followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (mediaBean != null && TextUtils.equals(event.getMediaId(), mediaBean.getMediaId())) {
            videoPlayer.setFollowState(event.getIsSubscribe() == 1);
        }

    }

    /**
     * The branch depends on the praise state before the request: 1 sends a remove request, and any
     * other value sends an add request, posts count and integral events with action 2 and reports
     * the praise. The count on screen changes only later, in handleMediaAddPraise or
     * handleMediaDelPraise.
     */
    public final void togglePraise() {
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserSession.getInstance().getUserId());
        if (mediaBean.getIsPraise() == 1) {
            presenter.requestMediaDelPraise(params);
        } else {
            presenter.requestMediaAddPraise(params);
            EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
            if (mediaBean != null) {
                StatisticsManager.getInstance().reportPraise(mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }
        // mediaBean has not changed yet at this point, so the flag is true exactly when this call
        // adds a praise.
        PageInfoUtils.trackPageViewWithFlag(mediaBean.getIsPraise() != 1, buildPageInfo());
    }

    /**
     * Hold the factory managers that were active before this screen installed the Exo ones, so
     * releaseManagers can put their classes back.
     */
    public IPlayerManager playerManager;
    public ICacheManager cacheManager;

    /**
     * The originals are captured only while playerManager is still null, so a later onStart does
     * not record the Exo classes as the originals; the Exo player and cache managers are then
     * installed globally on every call.
     */
    public final void initManagers() {
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager();
            cacheManager = CacheFactory.getCacheManager();
        }

        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    /**
     * Puts back the classes of the managers captured by initManagers, so it depends on onStart
     * having run first.
     */
    public final void releaseManagers() {
        PlayerFactory.setPlayManager(playerManager.getClass());
        CacheFactory.setCacheManager(cacheManager.getClass());
    }

    /**
     * Returns an empty PageInfoBean when mediaBean is null, so the tracking calls can still run
     * before the detail arrives.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean bean = new PageInfoBean();
        if (mediaBean != null) {
            bean.setContentId(mediaBean.getId());
            bean.setUrl(mediaBean.getUrl());
            bean.setTitle(mediaBean.getTitle());
            bean.setContentType(mediaBean.getContentType());
            bean.setPublishTime(mediaBean.getPublishTime());
            bean.setMediaId(mediaBean.getMediaId());

        }
        return bean;
    }

    /**
     * Saves the released position only when it is positive and a recorder exists, then clicks the
     * start button on the player.
     */
    @Override
    public void afterReleaseStopTracking(long positon) {
        Map<String, Long> map = new HashMap<>();
        String key = hashKey + mediaBean.getId();
        map.put(key, positon);
        if (progressRecorder != null && positon > 0) {
            progressRecorder.saveLongMap(map, key);
        }
        videoPlayer.getStartButton().performClick();
    }

    @BindView(10703)
    public EmptyLayout empty_view;
    /**
     * Keeps playback positions keyed by hashKey + content id. It is written from
     * afterReleaseStopTracking and mediaClick.
     */
    public LocalDataManager progressRecorder;
    /**
     * Makes sure the video integral is added only once per activity instance; initData does not
     * reset it, so reloads through onNewIntent count toward the same once.
     */
    public boolean hasReportedStart;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_vertical_video;
    }

    @BindView(12406)
    public XYVerticalPlayer videoPlayer;


    /**
     * At most one comment dialog is kept; gotoCommentDetail dismisses the previous one before it
     * opens a new one.
     */
    public CommentListDialog commentDialog;
    public LoadingDialog loadingDialog;

    public MediaBean mediaBean;

    public CommentPresenter commentHelper;


    /**
     * Created in initData only when it is null, so it lasts across onNewIntent reloads;
     * setPresenter can also replace it, and onDestroy sets it to null.
     */
    public VerticalVideoWrapper.Presenter presenter;

    /**
     * Runs on creation and again from onNewIntent. It releases any earlier comment helper before
     * making a new one, so only one helper is listening.
     */
    @Override
    public void initData() {
        hashKey = hashCode();
        progressRecorder = new LocalDataManager(this);
        RouterHelper.getInstance().inject(this);
        if (commentHelper != null) {
            commentHelper.release();
        }
        commentHelper = new CommentPresenter(activity);
        commentHelper.setListener(this);
        // Must yield a non-null bean, because requestContentDetail dereferences mediaBean right
        // after this.
        mediaBean = getIntent().getParcelableExtra("live_media_bean");
        if (presenter == null) {
            presenter = new VerticalVideoPresenter(context, this);
            presenter.start();
        }
        requestContentDetail();
        // Callbacks are registered after the detail request is sent; the player is only set up
        // with a URL once handleMediaContentDetail runs.
        setupVideoCallbacks();


    }

    @Override
    public void backClick(View v) {
        finish();
    }

    @Override
    public void shareClick(View v) {
        // The collect listener is set on the shared ShareUtils instance before the dialog opens,
        // so that dialog reports collect actions and dismissal back to this screen.
        final ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        shareInfo.setmListPattern(8);
        ShareUtils.getInstance().setCollectListener(new ShareUtils.CollectListener() {

            @Override
            public void onCollect(int isCollection) {
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setContentId(mediaBean.getId());
                params.setMediaId(mediaBean.getMediaId());
                params.setUserId(UserSession.getInstance().getUserId());
                // An isCollection of 0 means the content is not yet collected, so this tap adds
                // it; any other value removes it.
                if (isCollection == 0) {
                    presenter.requestMediaAddCollect(params);
                    PageInfoUtils.onPageInfoReady(buildPageInfo());
                } else {
                    presenter.requestMediaDelCollect(params);
                }
            }

            @Override
            public void onDismiss() {
                // Every dismissal of the share dialog adds one to the local share count and
                // updates the label.
                int shareCount = mediaBean.getShareCount();
                mediaBean.setShareCount(shareCount + 1);
                if (videoPlayer != null) {
                    videoPlayer.updateShareCount(mediaBean.getShareCount());
                }

            }

        });
        ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);
    }

    /**
     * Does nothing until a bean exists. The dialog's count listener passes comment deltas to
     * updateCommentCount.
     */
    public final void gotoCommentDetail() {

        if (mediaBean == null) {
            return;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        commentDialog = CommentListDialog.newInstance(mediaBean.getId(),
                mediaBean.getIsComment(), mediaBean.getIsShield(), buildPageInfo());
        commentDialog.setCountListener(num -> updateCommentCount(num));
        commentDialog.show(getSupportFragmentManager());

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because initData reads the bean from getIntent().
        setIntent(intent);
        initData();
    }


    @Override
    public boolean isEventBus() {
        return true;
    }


    /**
     * Releases the player, restores the factory managers, stops shared audio unless the app state
     * says to keep it, and records the page duration and the leave state before destroying the
     * presenter and comment helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        releaseManagers();
        if (!AppStateUtils.shouldKeepAudio()) {
            AudioPlayerManager.stop();
        }
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime);
        if (mediaBean != null) {
            StatisticsManager.getInstance().reportPageState(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (commentHelper != null) {
            commentHelper.release();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Installs the Exo managers before any playback starts on this screen.
        initManagers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shared audio resumes only on Wi-Fi; the page-visible report is paired with the leave
        // report in onDestroy.
        if (CommonUtil.isWifiConnected(context)) {
            AudioPlayerManager.resume();
        }
        if (mediaBean != null) {
            StatisticsManager.getInstance().reportPageState(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AudioPlayerManager.pause();
    }

    /**
     * Hides the player's own start button, fits the top bar below the status bar, and registers
     * playback callbacks that mostly switch the progress view between shown and hidden.
     */
    public final void setupVideoCallbacks() {
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
        StatusBarUtils.adaptStatusBar(context, videoPlayer.getTopLayout());

        // 设置视频状态回调

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtil2.info(hashCode() + "onStartPrepared: ");
                // Adds the video integral on the first prepare only, even though looping and
                // resumes prepare again.
                if (!hasReportedStart) {
                    hasReportedStart = true;
                    IntegralHelper.addVideoIntegral(MediaVerticalVideoActivity.this, mediaBean.getId());
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickStartIcon: ");
                // The progress bar is shown when the click comes while the video is playing, and
                // hidden otherwise.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtil2.info(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtil2.info(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickStartThumb: ");

            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickBlank: ");

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onPlayError: ");

            }


            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // The top bar is shown again after fullscreen ends.
                videoPlayer.getTopLayout().setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * Ignores isPraise and reads both the count and the state from mediaBean, so callers must
     * update the bean first, as handleAddPraise does.
     */
    public final void refreshPraiseState(int isPraise) {
        videoPlayer.updatePraise(mediaBean.getPraiseCount(), mediaBean.getIsPraise());

    }

    /**
     * The reply comes back through handleMediaContentDetail.
     */
    public final void requestContentDetail() {
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(mediaBean.getId());
        presenter.requestMediaContentDetail(params);
    }

    @Override
    public void commentClick(View v) {
        gotoCommentDetail();
    }

    @Override
    public void praiseClick(View v) {
        togglePraise();
    }

    /** The already-praised icon takes the praise back. */
    @Override
    public void likeIconClick(View v) {
        togglePraise();
    }

    /** The channel's home page of this video is its media's page. */
    @Override
    public void channelHomeClick(View v) {
        mediaClick(v);
    }

    @Override
    public void oneClick() {
        // A single tap on the video acts as a click on the start button.
        videoPlayer.getStartButton().performClick();
    }

    @Override
    public void mediaClick(View v) {
        // Pauses playback before leaving so the saved position stays valid.
        if (videoPlayer.getGSYVideoManager().isPlaying())
            videoPlayer.getStartButton().performClick();
        Map<String, Long> map = new HashMap<>();
        String key = hashKey + mediaBean.getId();
        long time = videoPlayer.getGSYVideoManager().getCurrentPosition();
        // A position of 0 leaves the map empty, but saveLongMap is still called with the key.
        if (time > 0) {
            map.put(key, time);
        }
        if (progressRecorder != null) {
            progressRecorder.saveLongMap(map, key);
        }
        AppNavigator.openMedia(mediaBean);
    }

    @Override
    public void followClick(View v) {
        // On success, handleFollowMedia shows the media as followed.
        FollowMediaParams params = new FollowMediaParams();
        params.mediaId = mediaBean.getMediaId();
        params.userId = UserSession.getInstance().getUserId();
        presenter.requestFollowMedia(params);
    }


    /**
     * Finds which request failed by comparing logic class names, ignoring case. Every listed
     * source shows the message, the delete source also dismisses the loading dialog, and any other
     * source is ignored.
     */
    @Override
    public void handleError(boolean isNetwork, String from, int type, String msg) {
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(from)) {
            ToastUtils2.show(msg);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(from)) {
            ToastUtils2.show(msg);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(from)) {
            ToastUtils2.show(msg);
        } else if (from.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils2.show(msg);
        } else if (from.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils2.show(msg);
        } else if (from.equalsIgnoreCase(DeletePaiPaiLogic.class.getName())) {
            LoadingDialog.dismiss();
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean) {
        // Marks the bean as collected, then posts a collection event and an integral event with
        // action 16 and reports the collect.
        mediaBean.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        PageInfoUtils.onPageInfoReady(buildPageInfo());
        if (mediaBean != null) {
            EventBus.getDefault().post(new AddCollectionEvent(mediaBean.getId()));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
            StatisticsManager.getInstance().reportCollect(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());

        }

    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectBean) {
        mediaBean.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        if (mediaBean != null) {
            StatisticsManager.getInstance().reportCollect(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params) {
        videoPlayer.setFollowState(true);
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        // Uses the count returned by addPraise as the new value, so the label and the bean agree.
        int praiseCount = mediaBean.addPraise(true);
        videoPlayer.updatePraise(praiseCount, 1);

    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        int praiseCount = mediaBean.addPraise(false);
        videoPlayer.updatePraise(praiseCount, 0);

    }

    @Override
    public void handleMediaContentDetail(MediaBean mediaBean) {
        // The server copy replaces the bean taken from the intent, and every later handler reads
        // this copy.
        this.mediaBean = mediaBean;
        // Action 0 marks a view, compared with 2 for a praise and 16 for a collect elsewhere in
        // this class.
        EventBus.getDefault().post(new AddCountEvent(this.mediaBean.getId(), this.mediaBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(this.mediaBean.getId(), this.mediaBean.getContentType(), 0));
        PageInfoUtils.trackPageView(buildPageInfo());
        // Content in state 2 or 4 is not played; the error page is shown instead
        if (this.mediaBean.getState() != 2 && this.mediaBean.getState() != 4) {
            videoPlayer.setMediaData(mediaBean);
            videoPlayer.setMediaDetail(mediaBean);
            videoPlayer.loadCoverWithGlide(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_9_16);
            // setUpLazy only records the URL and caching flag, and startPlayLogic below starts the
            // playback.
            videoPlayer.setUpLazy(mediaBean.getMoVideoPath(), true, null, null, null);
            videoPlayer.setPlayTag(mediaBean.getMoVideoPath());
            // Replaces the fullscreen button's handler so it opens window fullscreen.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoPlayer.startWindowFullscreen(context, false, true);
                }
            });
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(false);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
            videoPlayer.setLooping(true);
            videoPlayer.startPlayLogic();
            // Paid content is content with a price above 0, and an isPaid above 0 means it was
            // bought; the price is passed as text, so a price of 5 becomes "5".
            videoPlayer.setPayInfo(this.mediaBean.getPrice() > 0, this.mediaBean.getIsPaid() > 0, "" + this.mediaBean.getPrice(),
                    this.mediaBean.getContentType(), this.mediaBean.getId());
            videoPlayer.setViewClickActionInterface(this);
            NewsPropertiesUtils.onItemRead(new NewsItemBean(this.mediaBean.getId(), this.mediaBean.getContentType()));
            // Returning here keeps the error layout hidden for playable content.
            return;
        }
        empty_view.setErrorType(9);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // Adds one to the count directly, whereas handleCancelPraise calls addPraise(false).
        mediaBean.setPraiseCount(mediaBean.getPraiseCount() + 1);
        mediaBean.setIsPraise(1);
        refreshPraiseState(1);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        mediaBean.addPraise(false);
        mediaBean.setIsPraise(0);
        refreshPraiseState(0);

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse mNewsComments, String id) {

    }

    @Override
    public void handleDeletePai(CommonResponse commonResponse) {
        LoadingDialog.dismiss();
        ToastUtils2.show(commonResponse._response);
        finish();
    }

    @Override
    public void handleMComments(MNewsCommentListResponse mNewsCommentListResponse) {

    }

    @Override
    public void handleAddComment(CommonResponse commentResponse) {


    }

    @Override
    public void handleRequestError(String from, int type) {
        ToastUtils2.show(from);
    }


    @Override
    public void setPresenter(VerticalVideoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        // The event is ignored whenever isTopActivity() returns true.
        if (isTopActivity()) {
            return;
        }

        // A negative comment or praise count means that field is unchanged, while a share count is
        // applied only when it is above 0; for example, an event with counts -1, 7 and 0 updates
        // only the praise count.
        if(event.getCommentCount() >= 0) {
            mediaBean.setCommentCount(event.getCommentCount());
            videoPlayer.setCommentAndShareState(event.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
        }
        if(event.getPraiseCount() >= 0) {
            mediaBean.setPraiseCount(event.getPraiseCount());
            mediaBean.setIsPraise(event.getIsPraise());
            videoPlayer.updatePraise(event.getPraiseCount(), event.getIsPraise());
        }
        if(event.getShareCount() > 0) {
            mediaBean.setShareCount(event.getShareCount());
            videoPlayer.updateShareCount(event.getShareCount());
        }
    }

    @Override
    public void startTracking() {

    }

    @Override
    public void stopTracking() {

    }
}
