/*
 * Shows one radio or TV programme with a player, a tab pager (programme list plus an optional chat
 * tab) and a popup list of activities. initData reads the intent extras, builds
 * radioTelevisionBean and binds any programme passed in. It then asks the presenter for programme
 * info, builds the tabs, prepares the player and asks for activities. Presenter results come back
 * through the ProgramVodDetailWrapper.View callbacks: handleRTFLiveInfo fills vodProgramBean and
 * the chat settings, then notifyStartTime may ask for a user sign, and handleGetUserSig may
 * schedule a socket. The inherited chat fields and startTimeEvent are shared across these steps,
 * and EventBus events switch programmes, react to login and refresh the activities.
 */
package com.dravator.basic.rft.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.CustomTabPageIndicator;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import router.RouterHelper;

import socket.SocketConnection;

import o2o.O2ONavigator;

import click.guard.AppContext;
import click.guard.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

import advert.DeviceId;
import advert.IntegralHelper;
import advert.SecretUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.yhao.floatwindow.FloatWindow;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.news.adapter.ActivityAdapter;
import app.news.adapter.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import audioplayer.AudioPlayerManager;

import auth.UserSession;
import app.common.AppConstants;

/**
 * describe: 节目详情直播-回放
 */
@Route(path = "/rft/RftVodDetailActivity")
public class RftVodDetailActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {

    /**
     * Tab strip for viewPager; initIndicator takes its labels from titles and binds the two so
     * scrolling and clicking stay in step.
     */
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Holds the fragments list; initViewPager always adds the programme list first, and
     * setVideoListStatus depends on that order.
     */
    @BindView(R2.id.vp_pager)
    public ViewPager viewPager;
    /**
     * Set to loading in initData and hidden by initVideo, handleRTFLiveInfo, handleVodProgramList
     * or a programme-info error; tapping it re-requests programme info.
     */
    @BindView(R2.id.ll_content)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.video_player)
    public XYVideoPlayer videoPlayer;
    @BindView(R2.id.vod_title)
    public TextView vodtitle;
    @BindView(R2.id.vod_summary)
    public TextView summary;
    @BindView(R2.id.line1)
    public View line1;
    @BindView(R2.id.rtf_vod_back)
    public ImageView back;
    /**
     * Made visible by initVideo and bindProgram; its click shares vodProgramBean's data when
     * present, otherwise the intent values.
     */
    @BindView(R2.id.rtf_vod_share)
    public ImageView ivShare;
    /**
     * Shown only after an activity response with at least one item; clicking it opens the activity
     * popup sized by the adapter's item count.
     */
    @BindView(R2.id.tv_activity)
    public TextView tv_activity;
    /**
     * Parallel to fragments: titles.get(i) labels fragments.get(i), and the indicator count is
     * read from this list.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Created in initData before any request; requestActivities returns early while this is still
     * null.
     */
    public ProgramVodDetailWrapper.Presenter detailPresenter;
    /**
     * Set to the bound programme's id in bindProgram and compared with AudioPlayerManager's tag.
     * Pause, resume and release therefore only touch playback started for this programme.
     */
    public String playTag;
    public String channelId;
    public String programId;
    public String coverUrl;
    public String programName;
    /**
     * Taken from the "RTFFrom" extra and may be null. handleRTFLiveInfo creates one when missing,
     * and ChangeVodProgramEvent replaces it with another programme.
     */
    public VodProgramBean vodProgramBean;
    /**
     * From the "RTFType" extra, default 1. A value of 2 puts the player in audio mode; the value
     * also picks the share type and the content types.
     */
    public int rtfType;
    /**
     * Built from the intent values and handed to CoreApplication when playback moves to the
     * floating window; handleRTFLiveInfo updates its chat fields.
     */
    public RadioTelevisionBean radioTelevisionBean;
    public String shareUrl;
    /**
     * Never reset, so the video integral is awarded at most once per screen, even after switching
     * programmes.
     */
    public boolean videoStarted;
    /**
     * Last start-time event posted; it is posted again on every page selection, so a tab shown
     * later receives the current state.
     */
    public RftStartTimeEvent startTimeEvent;

    /**
     * Records in onPause whether the shared player was playing at all; onResume also checks the
     * tag before resuming.
     */
    public boolean wasPlayingOnPause = false;

    @Override
    public int getContentView() {
        // The window keeps the screen on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_vod_detail;
    }

    @Override
    public void initData() {

        // Must exist before requestProgramInfo and requestActivities further down, which both call
        // into it.
        detailPresenter = new ProgramVodDetailPresenter(context, this);
        // Missing string extras leave these fields null, and a null programId is still sent in the
        // programme-info request.
        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        coverUrl = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");
        // chatType and chatRoomType are loaded from the chatType and chatRoomType extras. Both
        // default to 1, and notifyStartTime and handleGetUserSig branch on them.
        rtfType = getIntent().getIntExtra("RTFType", 1);
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        vodProgramBean = getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");
        radioTelevisionBean = new RadioTelevisionBean();
        radioTelevisionBean.setChannelId(channelId);
        radioTelevisionBean.setProgramId(programId);
        radioTelevisionBean.setCoverImg(coverUrl);
        radioTelevisionBean.setLiveProgramName(programName);
        radioTelevisionBean.setType(rtfType);
        radioTelevisionBean.setShareUrl(shareUrl);
        radioTelevisionBean.setChatType(chatType);
        radioTelevisionBean.setChatRoomType(chatRoomType);
        radioTelevisionBean.setRoomId(roomId);
        // Sizes the player and its cover image to a 16:9 ratio.
        ImageLoadHelper.getInstance().setViewRatio(context, videoPlayer, 1, "16:9", 0.0F);
        ImageLoadHelper.getInstance().setImageRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(v -> onEmptyLayoutClick(v));
        back.setOnClickListener(v -> onBackClick(v));
        // Share type is 22 when rtfType is 1 and 23 for any other value, for example 23 when
        // rtfType is 2.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vodProgramBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(vodProgramBean.getShareUrl());
                    shareInfo.setShareTitle(vodProgramBean.getTitle());
                    shareInfo.setShareSummary(vodProgramBean.getSummary());
                    if (rtfType == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = vodProgramBean.getId();
                    ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);

                } else {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareTitle(programName);
                    shareInfo.setShareUrl(shareUrl);
                    shareInfo.setShareTitle(programName);
                    if (rtfType == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = programId;
                    ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);

                }

            }
        });
        // A programme passed in starts playing at once; otherwise the play button stays hidden
        // until initVideo shows it.
        if (vodProgramBean != null) {
            bindProgram(vodProgramBean);
        } else {
            videoPlayer.setShowPlayBtn(false);
        }
        // The programme-info request is asynchronous, and initVideo below already hides the
        // loading layout set above, so the layout does not wait for the response here.
        requestProgramInfo();
        initViewPager();
        initVideo();
        // The small-window button appears only for rtfType 1.
        videoPlayer.setShowSmall(rtfType == 1);

        // This on-demand callback replaces initVideo's (which handleRTFLiveInfo sets again for the
        // live programme), so it also awards the video integral and releases the player on completion.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                // Marks the current programme as playing in the list fragment; stop and resume
                // below flip the same flag.
                setVideoListStatus(true);
                // The id falls back to programId while no programme bean is known.
                if (!videoStarted) {
                    videoStarted = true;
                    IntegralHelper.addVideoIntegral(RftVodDetailActivity.this, vodProgramBean == null ? programId : vodProgramBean.getId());
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                setVideoListStatus(false);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                setVideoListStatus(true);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // On completion the list is marked as playing, fullscreen is left if active, and
                // every player is released through AudioPlayerManager.
                setVideoListStatus(true);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        // contentType is 27 for rtfType 2 and 26 otherwise; the third argument of both events is
        // 0.
        PageInfoBean pageInfoBean = buildPageInfo();
        PageInfoUtils.trackPageLeave(pageInfoBean);
        EventBus.getDefault().post(new AddCountEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
        // This call also creates the popup and its adapter, which onViewClick reads when
        // tv_activity is tapped.
        requestActivities();
    }

    /**
     * Acts only when page 0 is the list fragment and a programme is bound. For example, without an
     * "RTFFrom" extra and before handleRTFLiveInfo, vodProgramBean is null and nothing happens.
     */
    public final void setVideoListStatus(boolean isPlaying) {
        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof RftProgramVodListFragment) {
            RftProgramVodListFragment rftProgramVodListFragment = (RftProgramVodListFragment) fragments.get(0);
            if (rftProgramVodListFragment != null && vodProgramBean != null) {
                rftProgramVodListFragment.setVideoListStatus(vodProgramBean.getId(), isPlaying);
            }
        }
    }

    /**
     * Uses the intent's coverUrl: audio mode with loadCoverImage for rtfType 2, otherwise
     * loadImage. Its callback replaces the one set before, and handleRTFLiveInfo calls this again.
     */
    public final void initVideo() {
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.loadCoverImage(coverUrl, R.drawable.vc_default_image_16_9, true);
        } else {
            videoPlayer.setAudio(false);
            videoPlayer.loadImage(coverUrl, R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setShowPlayBtn(true);
        // The start and back buttons are hidden while the title shows programName.
        videoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setTitle(programName);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                if (!videoStarted) {
                    videoStarted = true;
                    IntegralHelper.addVideoIntegral(RftVodDetailActivity.this, vodProgramBean == null ? programId : vodProgramBean.getId());
                }
            }
        });
        // Full screen is started with the activity's context through startWindowFullscreen instead
        // of the button's default action.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(RftVodDetailActivity.this.context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayButtonPosition(1);
        // Hides the loading layout even on the initial call from initData, before any response.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Publish time stays "" until a programme is known; content type is 27 for rtfType 2 and 26
     * for any other value.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(programId);
        pageInfoBean.setUrl(shareUrl);
        pageInfoBean.setTitle(programName);
        pageInfoBean.setPublishTime(vodProgramBean == null ? "" : vodProgramBean.getCreatetime());
        pageInfoBean.setContentType(rtfType == 2 ? 27 : 26);
        pageInfoBean.setPageType(AppConstants.typeRtfPage);
        return pageInfoBean;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * A retry repeats only the programme-info request; activities and user sign are not requested
     * again here.
     */
    private void onEmptyLayoutClick(View view) {
        requestProgramInfo();

    }

    /**
     * Success arrives in handleRTFLiveInfo; an error under RequestRTFLiveInfoLogic's name only
     * hides the loading layout in handleError.
     */
    public final void requestProgramInfo() {
        RTFProgramInfoParams rtfProgramInfoParams = new RTFProgramInfoParams();
        rtfProgramInfoParams.setProgramId(programId);
        detailPresenter.requestRTFProgramInfo(rtfProgramInfoParams);
    }

    /**
     * The login flag is sent as "1" or "0". The channel type is chatType.
     */
    public final void requestUserSign() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserSession.getInstance().hasUserId() ? "1" : "0");
        // Head image and user name are read from the session's user info even for guests.
        params.setHeadImg(UserSession.getInstance().getUserInfo().getHeadimg());
        params.setChannelType(chatType);
        params.setUserName(UserSession.getInstance().getUserInfo().getUsername());
        // guests are identified by the device id
        if (!UserSession.getInstance().hasUserId()) {
            params.setMyUserId(DeviceId.getDeviceUuid());
        }
        // The answer arrives in handleGetUserSig; an error under GetRftImUserSignLogic's name
        // makes handleError post RftStartTimeEvent(true).
        detailPresenter.getUserSig(params);
    }

    /**
     * Loads the cover, registers the play URL, sets the play tag and shows title and summary. It
     * then records a play count and clicks the start button so playback begins at once.
     */
    public final void bindProgram(final VodProgramBean vodProgramBean) {
        videoPlayer.loadImage(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        if (rtfType == 2) {
            videoPlayer.loadCoverImage(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9, true);

        } else {
            videoPlayer.loadImage(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9);

        }

        videoPlayer.setShowPlayBtn(true);
        // setUpLazy only registers the URL; the start-button click at the end starts playback.
        videoPlayer.setUpLazy(vodProgramBean.getPlayUrl(), true, null, null, null);
        vodtitle.setText(vodProgramBean.getTitle());
        summary.setText(vodProgramBean.getSummary());
        // The tag is the programme id, which onPause, onResume and onDestroy later compare with
        // the player manager's tag.
        setPlayTag(vodProgramBean.getId());
        videoPlayer.setPlayTag(getPlayTag());
        videoPlayer.getmIvShowSmall().setOnClickListener(v -> onSmallPlayerClick(vodProgramBean, v));
        // The title is only ever made visible here; an empty title leaves its current visibility,
        // whereas the summary is hidden when empty.
        if (!TextUtils.isEmpty(vodProgramBean.getTitle())) {
            vodtitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(vodProgramBean.getSummary())) {
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
        // The divider disappears only when both texts are empty; a title alone keeps it.
        if (TextUtils.isEmpty(vodProgramBean.getTitle()) && TextUtils.isEmpty(vodProgramBean.getSummary())) {
            line1.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        // Counted on every bind, so each switch to a different programme adds one play; a
        // ChangeVodProgramEvent for the same id does not rebind and adds none.
        addPlayCount(vodProgramBean.getId());
        videoPlayer.getStartButton().performClick();
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without overlay permission. Otherwise it pauses, stores both beans on
     * CoreApplication and opens a floating player at the current position, then finishes this
     * screen.
     */
    private void onSmallPlayerClick(VodProgramBean vodProgramBean, View v) {
        if (PermissionUtils.checkOverlayPermission(videoPlayer.getContext())) {
            videoPlayer.getGSYVideoManager().pause();
            CoreApplication.instance().setRadioTelevisionBean(radioTelevisionBean);
            CoreApplication.instance().setVodProgramBean(vodProgramBean);
            FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
            // The current playback position is passed so the floating player continues from the
            // same point.
            floatPlayerView.setVideoInfo(vodProgramBean.getPlayUrl(), channelId, 1002, vodProgramBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
            // The 224 by 126 dp window sits at the right edge; y = screenHeight - 226 dp puts its
            // bottom edge 100 dp above the screen bottom.
            FloatWindow.with(AppContext.getContext())
                    .setView(floatPlayerView)
                    .setWidth(DensityUtil2.dp2px(224))
                    .setHeight(DensityUtil2.dp2px(126))
                    .setX(DensityUtil2.getScreenWidth(AppContext.getContext()) - DensityUtil2.dp2px(224))
                    .setY(DensityUtil2.getScreenHeight(AppContext.getContext()) - DensityUtil2.dp2px(226))
                    .setMoveType(2)
                    .setDesktopShow(false)
                    .build();
            FloatWindow.get().show();
            finish();
        }
    }


    //增加播放量
    public final void addPlayCount(String vodId) {
        VodIdParams vodIdParams = new VodIdParams();
        vodIdParams.setVodId(vodId);
        detailPresenter.addPlayCount(vodIdParams);
    }

    /**
     * Dispatches on the failing logic's class name. Sign and address failures post
     * RftStartTimeEvent(true) and store it, and failures from any other logic are ignored.
     */
    @Override
    public void handleError(boolean success, String logicName, int statusCode, String msg) {
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), logicName)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (logicName.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (logicName.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * The list result itself is not used here; it only hides the loading layout.
     */
    @Override
    public void handleVodProgramList(ProgramListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

    }

    /**
     * The cast requires a ProgramVodDetailPresenter; any other implementation throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        detailPresenter = (ProgramVodDetailPresenter) presenter;
    }

    /**
     * Hides the loading layout and copies the chat settings into the inherited fields and both
     * beans. It then prepares the player and starts the chat sequence, and a null result skips the
     * copying but still does both.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgramBean == null) {
            vodProgramBean = new VodProgramBean();
        }
        if (rtfLiveInfoResult != null) {
            chatType = rtfLiveInfoResult.getChatType();
            chatRoomType = rtfLiveInfoResult.getChatRoomType();
            roomId = rtfLiveInfoResult.getRoomId();
            vodProgramBean.setShareUrl(rtfLiveInfoResult.getShareUrl());
            vodProgramBean.setType(rtfLiveInfoResult.getType());
            vodProgramBean.setId(rtfLiveInfoResult.getId());
            // Falls back to the channel name when the live programme name is empty: name "" and
            // channel "X" give title "X" and summary "X".
            vodProgramBean.setTitle(TextUtils.isEmpty(rtfLiveInfoResult.getLiveProgramName()) ? rtfLiveInfoResult.getChannelName() : rtfLiveInfoResult.getLiveProgramName());
            vodProgramBean.setSummary(rtfLiveInfoResult.getChannelName());
            vodProgramBean.setChatType(chatType);
            vodProgramBean.setChatRoomType(chatRoomType);
            vodProgramBean.setRoomId(roomId);
            radioTelevisionBean.setChatType(chatType);
            radioTelevisionBean.setChatRoomType(chatRoomType);
            radioTelevisionBean.setRoomId(roomId);
        }
        // No play URL is set here; playback stays tied to whatever bindProgram registered.
        initVideo();
        notifyStartTime();
        // Reads with channelId and 26 when rtfType is 1, otherwise 27.
        NewsPropertiesUtils.onItemRead(new NewsItemBean(channelId, rtfType == 1 ? 26 : 27));
    }

    /**
     * This first records a false start-time event. It then requests a user sign only when
     * chatRoomType is 1 and chatType is 1 or 3. Every other combination ends with a true event, so
     * startTimeEvent never stays false unless a sign request is in flight.
     */
    public final void notifyStartTime() {
        startTimeEvent = new RftStartTimeEvent(false);
        EventBus.getDefault().post(startTimeEvent);
        // Both chatType 1 and 3 ask for a sign; handleGetUserSig decides what follows for each.
        if (chatRoomType == 1) {
            if (chatType == 3) {
                requestUserSign();
            } else if (chatType == 1) {
                requestUserSign();
            } else {
                startTimeEvent = new RftStartTimeEvent(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    @Override
    public void onDestroy() {
        // Release happens only when the manager's tag is this screen's programme, so playback
        // started elsewhere is left alone.
        super.onDestroy();
        if (AudioPlayerManager.instance().getPlayTag().equals(getPlayTag())) {
            AudioPlayerManager.releaseAllVideos();
        }
        // Posted before unregistering; this screen no longer receives events afterwards.
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);
        // A socket start still waiting on the handler must not open one after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Duration runs from the inherited enterTime to now.
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.00, enterTime);
    }

    /**
     * If the programme already on the player is chosen again, the start button is clicked;
     * otherwise the new programme replaces vodProgramBean and is bound, which also counts a play.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent changeVodProgramEvent) {
        if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().equals(changeVodProgramEvent.getVodProgramBean().getId())) {
            videoPlayer.getStartButton().performClick();
        } else {
            vodProgramBean = changeVodProgramEvent.getVodProgramBean();
            bindProgram(vodProgramBean);
        }
    }

    /**
     * Requests a new sign after login, so the chat identity changes from the device id to the
     * user. For chatType 3 the running socket is stopped first, because handleGetUserSig starts
     * a fresh one. Other chat settings do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (chatRoomType == 1) {
            if (chatType == 3) {
                stopSocket();
                requestUserSign();
            } else if (chatType == 1) {
                requestUserSign();
            }
        }
    }


    /**
     * onStart runs on every return to the foreground while unregistering happens only in
     * onDestroy, so the check prevents registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when something was playing at pause time and the shared player still
        // carries this programme's tag.
        if (wasPlayingOnPause) {
            if (AudioPlayerManager.instance().getPlayTag().equals(getPlayTag())) {
                AudioPlayerManager.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager manager = AudioPlayerManager.instance();
        // Stored before the tag check, so it records playback of any tag.
        wasPlayingOnPause = manager.isPlaying();
        if (wasPlayingOnPause && manager.getPlayTag().equals(getPlayTag())) {
            AudioPlayerManager.onPause();
        }
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }


    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, back only leaves fullscreen and the screen
        // stays open.
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    /**
     * The adapter outlives popup rebuilds, so loaded activities survive a new popup; recyclerView,
     * popupWindow and chartCancelView are replaced on each rebuild.
     */
    public ActivityAdapter adapter;
    public LRecyclerView recyclerView;
    public PopupWindow popupWindow;
    public TextView chartCancelView;

    /**
     * Each call builds a new popup, unless one is showing, but reuses the adapter, so items
     * already loaded stay. Only the first page of 60 activities is requested. It returns early
     * before the presenter exists.
     */
    public final void requestActivities() {
        // The result arrives in handleActivityResult.
        if (detailPresenter == null) return;
        if (popupWindow == null || !popupWindow.isShowing()) {
            initPopupWindow();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        detailPresenter.requestActivityResult(params);
    }

    /**
     * Builds the popup over a list with refresh and load-more switched off, so the list shows only
     * what handleActivityResult supplies. The popup is focusable, and its dismiss listener undoes
     * the dimming set by showPopupWindow.
     */
    public final void initPopupWindow() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        recyclerView = rootView.findViewById(R.id.irc_activity);
        chartCancelView = rootView.findViewById(R.id.tv_chart_cancel);
        chartCancelView.setOnClickListener(v -> {
            dismissPopup(v);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        if (adapter == null) {
            adapter = new ActivityAdapter(context);
        }
        // The type is set on every rebuild, including on an adapter kept from before.
        adapter.setType(2);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading)
                , getString(R.string.list_footer_end)
                , getString(R.string.list_footer_network_error));

        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The fourth argument makes the popup focusable, so it takes key events such as back while
        // shown.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        // 加载弹出动画
        popupWindow.setAnimationStyle(R.style.dialog_style);
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());

        adapter.setItemClickListener((position, object, v) -> onActivityItemClick(position, object, v));
    }

    /**
     * Returns the window to full opacity after the 0.5 dimming from showPopupWindow.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Dims the window and shows the popup at the bottom. Height is a third of the screen for 1 to
     * 3 items and half for 0 or more than 3; on a 1920-pixel screen 2 items give 640 and 5 items
     * give 960.
     */
    public final void showPopupWindow(int size) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int height;
        if (size <= 3 && size != 0) {
            height = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            height = ScreenUtils.getScreenHeight(context) / 2;
        }
        popupWindow.setHeight(height);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        // Refreshes the list; the popup is rebuilt only when it is not showing.
        requestActivities();
    }

    @OnClick({R2.id.tv_activity})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_activity) {
            // adapter exists only after requestActivities has run with a presenter present.
            showPopupWindow(adapter.getItemCount());
        }
    }

    /**
     * A non-empty list replaces the adapter's items and shows tv_activity. An empty or null list
     * hides tv_activity but leaves older items in the adapter, and a null result changes nothing.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                adapter.resetAndAddAll(true, result.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets O2ONavigator handle the activity URL first; only when it declines is the vote detail
     * opened with the activity id and type and the popup dismissed. A handled URL leaves the popup
     * open.
     */
    private void onActivityItemClick(int position, Object object, View view) {
        if (object instanceof RftActivityListResult) {
            RftActivityListResult result = (RftActivityListResult) object;
            String url = result.getActivityUrl();
            if (!O2ONavigator.handleClientUrl(context, url)) {
                RouterHelper.getInstance().build("/news/voteDetail")
                        .withString("contentId", result.getActivityId())
                        .withInt("contentType", result.getActivityType())
                        .navigation();
                popupWindow.dismiss();
            }
        }
    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Gift messages are only forwarded to the chat through the event bus.
     */
    @Override
    public void onGiftMessage(XYMsgBean xyMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
    }

    @Override
    public void onRewardMessage(XYMsgBean xyMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
        // A reward with an activity type above 0 also reloads the activity list.
        if (xyMsgBean.getDetail().getExtend().getActivityType() > 0) {
            requestActivities();
        }
    }

    @Override
    public void onPresentMessage(XYMsgBean xyMsgBean) {
        // Present messages only reload the activity list and are not forwarded to the chat.
        requestActivities();

    }

    /**
     * Stores the returned credentials in the inherited fields. For chatType 1 extraData also gets
     * the accid, and for chatType 3 a socket address is taken from the response. A null bean, or
     * any other chat type beyond the credentials, changes nothing.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean) {
        if (newsLiveUserSigBean != null) {
            userId = newsLiveUserSigBean.getData().getUserId();
            token = newsLiveUserSigBean.getData().getToken();
            appId = newsLiveUserSigBean.getData().getAccid();
            if (chatType == 1) {
                extraData = newsLiveUserSigBean.getData().getAccid();
            } else if (chatType == 3) {
                // No address means no socket, and the true event is posted right away.
                if (TextUtils.isEmpty(newsLiveUserSigBean.getData().getUrl())) {
                    startTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    // Decrypted with the device UUID; the result is expected as host and port
                    // separated by one colon.
                    String url = SecretUtils.decrypt(DeviceId.getDeviceUuid(), newsLiveUserSigBean.getData().getUrl(), SecretUtils.KEY_LENGTH, "string");
                    String[] ipAndPort = url.split(":");
                    // Exactly two parts are needed: "h:1" passes, while "h" or "h:1:2" post the
                    // true event below.
                    if (ipAndPort.length == 2) {
                        socketHost = ipAndPort[0];
                        // This catch also covers the disconnect, not only parseInt. Any exception
                        // from them ends in RftStartTimeEvent(true) as well.
                        try {
                            socketPort = Integer.parseInt(ipAndPort[1]);
                            nettyEnabled = true;
                            // The old connection is dropped and startSocket, posted on the main
                            // thread's handler, opens the new one a second later, so the screen
                            // never waits. A login after a socket is up reaches here again through
                            // onLoginSuccessEvent.
                            SocketConnection.getInstance().disconnect();
                            handler.postDelayed(this::startSocket, 1000);
                        } catch (Exception e) {
                            startTimeEvent = new RftStartTimeEvent(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        startTimeEvent = new RftStartTimeEvent(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                }
            }
        }
    }

    /**
     * Page 0 is always the programme list, given programId and the bound programme id or "". A
     * chat tab follows unless the theme setting returns true. The adapter is created only once,
     * but each call appends to both lists.
     */
    public final void initViewPager() {
        titles.add("精彩节目");
        fragments.add(RftProgramVodListFragment.newInstance(programId, vodProgramBean == null ? "" : vodProgramBean.getId(), rtfType));
        if (!AppThemeInstance.getInstance().getProDetailNoIm(activity)) {
            titles.add("聊天室");
            fragments.add(createChatFragment());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sends the stored state again to whichever tab is selected; nothing is sent
                // before notifyStartTime has run.
                if (startTimeEvent != null) {
                    EventBus.getDefault().post(startTimeEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initIndicator();
    }

    /**
     * 初始化指示器
     */
    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles and is 0 if the list is null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomTabPageIndicator indicator = new CustomTabPageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                TypefaceTransitionPagerTitleView pagerTitleView = new TypefaceTransitionPagerTitleView(context);
                // Unselected titles use theme_black and the selected one uses the theme colour.
                pagerTitleView.setNormalColor(ContextCompat.getColor(RftVodDetailActivity.this.context, R.color.theme_black));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorInt());
                pagerTitleView.setTextSize(16);
                pagerTitleView.setPadding(DensityUtil2.dp2px(30), 0, DensityUtil2.dp2px(30), 0);
                pagerTitleView.setText(titles.get(position));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page, and the binding below moves the
                        // indicator with the pager.
                        viewPager.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * The chat fragment is looked up by route and receives channelId, programId and RTFType in its
     * arguments.
     */
    public final Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        return AppNavigator.getFragment("/rft/RftChatFragment", bundle);
    }
}
