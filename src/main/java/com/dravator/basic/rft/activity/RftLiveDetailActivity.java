/*
 * Runs the detail screen for one live channel: a player at the top, a tabbed pager below with a
 * program schedule, highlights and an optional chat room, and a popup list of channel activities.
 * initData reads the channel and chat settings from the intent and asks the presenter for channel
 * info, the activity list and chat credentials. The presenter answers through the handle*
 * callbacks, which rebuild rtfLiveBean, fill the activity popup and open the chat socket. Views
 * are built once, either at once when the intent carries a bean or later in handleRTFLiveInfo.
 * EventBus links the screen to its fragments, and AudioPlayerManager's play tag marks which
 * playback this screen owns.
 */
package com.dravator.basic.rft.activity;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.CustomTabPageIndicator;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.base.AppStatusManager;

import app.news.adapter.ActivityAdapter;
import app.news.adapter.TabPagerAdapter;

import advert.DeviceId;
import advert.EditionChecks;
import advert.IntegralHelper;
import advert.SecretUtils;

import auth.UserSession;

import click.guard.AppContext;
import click.guard.DensityUtil2;

import com.yhao.floatwindow.FloatWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import o2o.O2ONavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import playback.PlaybackHelper;

import audioplayer.AudioPlayerManager;

/**
 * Registered under this router path. Callers pass channelId, RTFType, programId, chatType,
 * chatRoomType, roomId and an optional RTFLiveBean parcel as extras, all read in initData. Chat
 * fields such as chatType, roomId, socketHost and socketPort, and methods such as startSocket, are
 * not declared here and come from LivePresentActivity.
 */
@Route(path = "/rft/RftLiveDetailActivity")
public class RftLiveDetailActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {

    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.videoPlayer)
    public XYVideoPlayer videoPlayer;
    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.iv_share)
    public ImageView ivShare;
    @BindView(R2.id.tv_activity)
    public TextView tv_activity;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    /**
     * tabTitles and tabFragments are parallel lists. Index i of one belongs to index i of the
     * other. Both are filled only in initPager, and the indicator takes its tab count from
     * tabTitles.size().
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Taken from the intent, then replaced by the passed bean's id when that id is non-empty.
     */
    public String channelId;
    public String programId;
    public AppStatusManager sdkBase;
    /**
     * Defaults to 1 when the extra is missing. A value of 2 selects the audio-style player setup
     * and the page content types 23 and 27; any other value gets 22 and 26.
     */
    public int rtfType;
    public RTFLiveBean rtfLiveBean;
    public EPGBean epgBean;
    public PageInfoBean pageInfoBean;
    public ProgramVodDetailWrapper.Presenter detailPresenter;
    /**
     * Null until initChatStart runs at the end of initData. The same object is then posted again
     * by handleError, handleGetUserSig and every pager page change.
     */
    public RftStartTimeEvent startTimeEvent;
    /**
     * Makes sure the video integral is added only once per activity instance, however often the
     * player prepares.
     */
    public boolean startPrepared;
    public ActivityAdapter activityAdapter;
    public LRecyclerView activityRecyclerView;
    public TextView chartCancelView;
    public PopupWindow activityPopup;

    public TabPagerAdapter pagerAdapter;

    /**
     * Starts true. ChangeProgramEvent replaces it, and initVideoPlayer passes it to the player.
     */
    public boolean isLive = true;
    /**
     * Written in onPause and read in onResume to decide whether playback is restarted.
     */
    public boolean wasPlayingOnPause = false;
    /**
     * These four fields hold a snapshot of the main player taken in onPause. The 600 ms delayed
     * runnable builds the floating player from this snapshot, not from the live player.
     */
    public String pausedPlayUrl;
    public String pausedCoverUrl;
    public int pausedPosition;
    public String pausedTitle;

    @Override
    public int getContentView() {
        // The keep-screen-on flag is added to the window before the layout id is returned, and it
        // stays in place for the life of the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_live_detail;
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }

    @Override
    public void initData() {
        // The presenter must exist before requestRTFLiveInfo and requestActivityList. The latter
        // silently returns while detailPresenter is null.
        if (detailPresenter == null) {
            // The presenter is created only once and is reused if initData runs again.
            detailPresenter = new ProgramVodDetailPresenter(context, this);
        }
        //进入页面 直接关闭浮窗
        if ((FloatWindow.get() != null && FloatWindow.get().isShowing())) {
            FloatWindow.destroy();
        }
        channelId = getIntent().getStringExtra("channelId");
        // RTFType, chatType and chatRoomType all default to 1 when the extra is absent.
        rtfType = getIntent().getIntExtra("RTFType", 1);
        programId = getIntent().getStringExtra("programId");
        //聊天类型
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        //群聊房间号获取
        roomId = getIntent().getStringExtra("roomId");
        // With a passed bean, its non-empty id wins over channelId and the views are built at
        // once. Without one, an empty placeholder bean keeps the setters below from meeting null,
        // and the views wait for handleRTFLiveInfo.
        rtfLiveBean = getIntent().getParcelableExtra("RTFLiveBean");
        if (rtfLiveBean == null) {
            rtfLiveBean = new RTFLiveBean();
        } else {
            if (!TextUtils.isEmpty(rtfLiveBean.getId())) {
                channelId = rtfLiveBean.getId();
            }
            initViews();
        }
        // Channel info is requested only when a channel id is known. With an empty id and no
        // passed bean, this call does not trigger handleRTFLiveInfo, which is the place where
        // views get built in that case.
        if (!TextUtils.isEmpty(channelId)) {
            RTFLiveInfoParams params = new RTFLiveInfoParams();
            params.setChannelId(channelId);
            detailPresenter.requestRTFLiveInfo(params);
        }
        // Stores the intent's chat settings on the current bean.
        rtfLiveBean.setChatType(chatType);
        rtfLiveBean.setChatRoomType(chatRoomType);
        rtfLiveBean.setRoomId(roomId);
        // The first request uses rtfLiveBean.getId(), which is empty when no bean was passed.
        // handleRTFLiveInfo requests the list again once the id is known.
        requestActivityList();
        // This must follow the reads of chatType, chatRoomType and roomId from the intent above.
        initChatStart();
    }

    @Override
    public void onBackPressed() {
        // A true result means the press was consumed, so the activity stays open.
        if (AudioPlayerManager.backFromFullscreen(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delayed runnable in onPause reads this to check whether the app is still in the
        // foreground.
        sdkBase = AppStatusManager.getInstance(BaseApplication.instance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Global playback is released only when its tag is this class's simple name, so a player
        // owned by another screen keeps running.
        if (AudioPlayerManager.getInstance().getPlayTag().equals(getPlayTag())) {
            AudioPlayerManager.releaseAll();
        }
        // Registration happens in onStart. This is the only place that unregisters.
        EventBus.getDefault().unregister(this);

        // Duration is tracked only if reportPageView has built page info. enterTime is inherited.
        if (pageInfoBean != null) {
            PageInfoUtils.trackPageDuration(pageInfoBean, 1.0, enterTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // Switches playback to the program named by the event. reportPageView(true) builds page
        // info from this new epgBean, with content type 26 or 27.
        epgBean = event.getEpgBean();
        isLive = event.isLive();
        reportPageView(true);

        PlaybackHelper.INSTANCE.changeProgram(rtfType, isLive, videoPlayer, rtfLiveBean, epgBean, true);
        // The title is set back to the channel name after the switch, not the program name.
        videoPlayer.getTitleTextView().setText(rtfLiveBean.getChannelName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // A fresh user sig is fetched only when chatRoomType is 1 and chatType is 1 or 3. For 3
        // the socket is stopped first, because handleGetUserSig calls startSocket again with the
        // new host and port.
        if (chatRoomType == 1 && (chatType == 3 || chatType == 1)) {
            if (chatType == 3) {
                stopSocket();
                requestUserSig();
            } else {
                requestUserSig();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // This is the shared player manager, so its playing state and tag can belong to any
        // screen.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager gsyVideoPlayer = AudioPlayerManager.getInstance();
        wasPlayingOnPause = gsyVideoPlayer.isPlaying();
        // Only playback owned by this screen, whose tag equals getPlayTag(), is handed off or
        // paused.
        if (wasPlayingOnPause && gsyVideoPlayer.getPlayTag().equals(getPlayTag())) {
            //声视 活动切入后台 开启小窗播放
            if (rtfType == 2 && (EditionChecks.isEditionG() || EditionChecks.isEditionXOrT())) {
                //记录主播放器的信息
                pausedPlayUrl = videoPlayer.getPlayUrl();
                pausedCoverUrl = videoPlayer.getmCoverOriginUrl();
                pausedPosition = videoPlayer.getPlayPosition();
                pausedTitle = videoPlayer.getPlayTitle();
                //延迟处理
                videoPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sdkBase.isForeground()) {
                            if (videoPlayer != null) {
                                videoPlayer.onVideoPause();
                            }
                            Activity activity = ActivityUtils.getTopActivity();
                            // The handoff happens only when the top screen is a BaseActivity and
                            // the global tag is empty or still this screen's tag. So if another
                            // screen took over playback during the delay, this screen does not
                            // override it.
                            if (activity instanceof BaseActivity && (TextUtils.isEmpty(AudioPlayerManager.getInstance().getPlayTag()) || AudioPlayerManager.getInstance().getPlayTag()
                                .equals(getPlayTag()))) {
                                ListAudioPlayer floatAudioPlayer = new ListAudioPlayer(activity);
                                // The snapshot is wrapped as a one-item list with content type 5,
                                // and the player is set up at index 0 with the saved position.
                                NewsItemBean newsItemBean = new NewsItemBean();
                                newsItemBean.setContentType(5);
                                NewsArticleBean articleBean = new NewsArticleBean();
                                articleBean.setTitle(pausedTitle);
                                articleBean.setMCoverImg_s(pausedCoverUrl);
                                articleBean.setMoVideoPath(pausedPlayUrl);
                                newsItemBean.setArticleBean(articleBean);
                                List<NewsItemBean> newsItemBeans = new ArrayList<>();
                                newsItemBeans.add(newsItemBean);
                                floatAudioPlayer.setLive(true);
                                floatAudioPlayer.setUp(newsItemBeans, true, 0);
                                floatAudioPlayer.setMediaType(MediaType.audio, channelId);
                                floatAudioPlayer.setPlayPosition(pausedPosition);
                                // Starts the floating player, registers it as the manager's
                                // current player, and then asks the top activity to show its
                                // floating window.
                                floatAudioPlayer.getStartButton().performClick();
                                AudioPlayerManager.getInstance().setCurrentPlayer(floatAudioPlayer);
                                ((BaseActivity) activity).showFloatWindowDelay();
                            }
                        }

                    }
                }, 600);
            } else {
                // Every other case, for example rtfType 1, simply pauses the playback this screen
                // owns.
                AudioPlayerManager.pausePlayback();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //关闭浮窗
        ((BaseActivity) activity).closeFloatWindow();
        // Playback restarts only if it was playing at pause, the global tag is still this
        // screen's, and the main player is not already playing. The state check keeps a
        // start-button click from reaching a player that is already running.
        if (wasPlayingOnPause && AudioPlayerManager.getInstance().getPlayTag().equals(getPlayTag()) && videoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
            videoPlayer.getStartButton().performClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but unregister runs only in onDestroy.
        // Without this check the second register call would throw from EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        // Any RtfUpdateActivityEvent reloads the whole activity list.
        requestActivityList();
    }

    @OnClick(R2.id.tv_activity)
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_activity) {
            // activityAdapter is created in initActivityPopup, which requestActivityList reaches
            // during initData. The item count chooses the popup height.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    @Override
    public void onRewardMessage(XYMsgBean xyMsgBean) {
        // Reward messages always go to the chat fragment. The activity list is reloaded only when
        // the message carries an activityType above 0.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));

        if (xyMsgBean.getDetail().getExtend().getActivityType() > 0) {
            requestActivityList();
        }
    }

    @Override
    public void onPresentMessage(XYMsgBean xyMsgBean) {
        // Present messages only reload the activity list and are not forwarded to chat.
        requestActivityList();
    }

    @Override
    public void onGiftMessage(XYMsgBean xyMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent event) {
        EventBus.getDefault().post(new RftChatRefreshEvent(channelId, programId, rtfType));
    }

    @Override
    public void handleVodProgramList(ProgramListResult json) {

    }

    @Override
    public void handleActivityResult(RftBaseActivityResult json) {
        // A null result leaves the label as it is. An empty or null list hides it. A non-empty
        // list replaces the adapter contents and shows the label.
        if (json != null) {
            if (json.getList() != null && json.getList()
                .size() > 0) {
                activityAdapter.resetAndAddAll(true, json.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    private void dismissActivityPopup(View v) {
        // Dismissing also fires the dismiss listener, which restores the window alpha.
        activityPopup.dismiss();
    }

    private void restoreWindowAlpha() {
        // Undoes the 0.5 dimming applied in showActivityPopup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    private void onActivityItemClick(int position, Object t, View v) {
        // Items of any other type are ignored. When handleClientUrl returns true it has handled
        // the URL, and the popup stays open. Otherwise the vote detail page opens and the popup
        // closes.
        if (t instanceof RftActivityListResult) {
            RftActivityListResult bean = (RftActivityListResult) t;
            String url = bean.getActivityUrl();
            if (!O2ONavigator.handleClientUrl(context, url)) {
                //新闻投票
                ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", bean.getActivityId())
                    .withInt("contentType", bean.getActivityType())
                    .navigation();
                activityPopup.dismiss();
            }
        }

    }

    @Override
    public void handleError(boolean isLoadMore, String logicName, int code, String error) {

        //这里对从服务器拿聊天服务器地址和accid等参数的接口进行处理挡板处理
        if (logicName.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (logicName.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean json) {
        if (json != null) {
            // The credentials go into inherited fields that the chat connection uses later.
            userId = json.getData()
                .getUserId();
            token = json.getData()
                .getToken();
            appId = json.getData()
                .getAccid();
            // For chatType 1 only credentials are stored. For 3 a socket address is also
            // required.
            if (chatType == 1) {
                // For chatType 1, the accid is stored a second time as extraData.
                extraData = json.getData()
                    .getAccid();
            } else if (chatType == 3) {
                // With chatType 3 and no URL, no socket can be opened, so listeners are told to
                // start without one.
                if (TextUtils.isEmpty(json.getData()
                    .getUrl())) {
                    //将开启聊天事件 通知活动详情类
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    //这里获取到信息后  直接拿来使用
                    String chatUrl = json.getData()
                        .getUrl();
                    // The URL is decrypted with the device UUID as the key. The result must split
                    // on ':' into exactly two parts, host and port. A value with more than one
                    // colon gives more than two parts and ends in the else branch.
                    String decryptedUrl = SecretUtils.decrypt(DeviceId.getDeviceUuid(), chatUrl, SecretUtils.KEY_LENGTH, "string");
                    String[] chatUrlInfo = decryptedUrl.split(":");
                    if (chatUrlInfo.length == 2) {
                        socketHost = chatUrlInfo[0];
                        try {
                            socketPort = Integer.parseInt(chatUrlInfo[1]);
                            //开启云信连接事件
                            nettyEnabled = true;
                            startSocket();
                        } catch (Exception e) {
                            startTimeEvent.setStartTime(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        //将开启聊天事件 通知活动详情类
                        startTimeEvent.setStartTime(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                }
            }
        }
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult json) {
        // This must be read before rtfLiveBean is replaced. It is true when the intent carried no
        // bean id. initViews runs exactly once, either from initData or from here, and never
        // twice.
        boolean isNullLiveBean = TextUtils.isEmpty(rtfLiveBean.getId());
        // A new bean is built from the server fields listed below, replacing the intent bean.
        rtfLiveBean = new RTFLiveBean();
        rtfLiveBean.setUrl(json.getUrl());
        rtfLiveBean.setShareUrl(json.getShareUrl());
        rtfLiveBean.setId(json.getId());
        rtfLiveBean.setCoverImg(json.getCoverImg());
        rtfLiveBean.setChannelName(json.getChannelName());
        rtfLiveBean.setType(json.getType());
        rtfLiveBean.setRecordSwitch(json.getRecordSwitch());
        rtfLiveBean.setIsBroadcastImg(json.getIsBroadcastImg());

        // Server values overwrite the chat settings read from the intent. Later branches in
        // onLoginSuccessEvent and handleGetUserSig read these fields.
        roomId = json.getRoomId();// 聊天室号
        chatRoomType = json.getChatRoomType();
        chatType = json.getChatType();
        // Refreshes the cover on the player that already exists, using the same rtfType split as
        // initVideoPlayer.
        if (videoPlayer != null) {
            if (rtfType == 2) {
                videoPlayer.setAudio(rtfLiveBean.getIsBroadcastImg() == 0);
                videoPlayer.loadImage(rtfLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
            } else {
                videoPlayer.loadCoverStyleFive(rtfLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
            }
        }
        // The pagerAdapter check keeps initViews from running a second time, even if this callback
        // arrives again.
        if (isNullLiveBean) {
            if (pagerAdapter == null) {
                initViews();
            }
            requestActivityList();
        }

        // Type 22 is used for rtfType 1 and 23 for every other value. These match the channel
        // content types in buildPageInfo.
        NewsItemBean model = new NewsItemBean(channelId, rtfType == 1 ? 22 : 23);
        NewsPropertiesUtils.onItemRead(model);
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {

    }

    public final void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        // Type is "1" for a logged-in user and "0" for a guest. A guest also sends the device UUID
        // as its own id.
        params.setType(UserSession.getInstance().hasUserId() ? "1" : "0");
        params.setHeadImg(UserSession.getInstance().getUserInfo()
            .getHeadimg());
        params.setChannelType(chatType);
        params.setUserName(UserSession.getInstance().getUserInfo()
            .getUsername());
        if (!UserSession.getInstance().hasUserId()) {
            //游客生成一个id
            params.setMyUserId(DeviceId.getDeviceUuid());
        }
        // The answer arrives in handleGetUserSig on success, or in handleError on failure.
        detailPresenter.getUserSig(params);
    }

    public String getPlayTag() {
        // The tag is the simple class name, so all instances of this screen share the same tag.
        return this.getClass()
            .getSimpleName();
    }

    public final void requestActivityList() {
        // Before the presenter exists, no popup is prepared and no request is sent.
        if (detailPresenter == null) {
            return;
        }
        // A popup that is not showing is rebuilt on each call. The adapter is kept across
        // rebuilds, so its items survive. A popup that is showing is left in place.
        if (activityPopup == null || !activityPopup.isShowing()) {
            initActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(rtfLiveBean.getId());
        // Requests a single page of up to 60 activities for the current bean id.
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        detailPresenter.requestActivityResult(params);
    }

    public final void initActivityPopup() {
        View inflaterView = LayoutInflater.from(context)
            .inflate(R.layout.pop_activity_chart, null, false);
        activityRecyclerView = (LRecyclerView) inflaterView.findViewById(R.id.irc_activity);
        chartCancelView = (TextView) inflaterView.findViewById(R.id.tv_chart_cancel);
        chartCancelView.setOnClickListener(v -> dismissActivityPopup(v));
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        activityAdapter.setType(2);
        LRecyclerViewAdapter activityRecyclerViewAdapter = new LRecyclerViewAdapter(activityAdapter);
        activityRecyclerView.setAdapter(activityRecyclerViewAdapter);
        activityRecyclerView.setRefreshProgressStyle(23);
        activityRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecyclerView.setLoadingMoreProgressStyle(23);
        activityRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error));

        // Pull-to-refresh and load-more are both off, so the list shows only what
        // handleActivityResult supplies.
        activityRecyclerView.setLoadMoreEnabled(false);
        activityRecyclerView.setPullRefreshEnabled(false);

        // The fourth argument makes the popup focusable, so it receives touches and the back key
        // while it is shown.
        activityPopup = new PopupWindow(inflaterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);

        // Window alpha is restored on every dismiss path: the cancel button, an item click, or
        // back.
        activityPopup.setOnDismissListener(() -> restoreWindowAlpha());
        activityAdapter.setItemClickListener((position, t, v) -> onActivityItemClick(position, t, v));
    }

    /**
     * startTimeEvent is created here and the same object is reused for every later post. It is set
     * to true when no connection is needed: no roomId, chatRoomType other than 1, or chatType
     * other than 1 or 3. Once true it stays true.
     */
    public final void initChatStart() {
        // Each call replaces the event object. Listeners holding the old one stop getting updates.
        startTimeEvent = new RftStartTimeEvent(false);
        resumeConnect = true;
        if (TextUtils.isEmpty(roomId)) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
        else {
            // The event is first posted as false so listeners know chat is pending. For example,
            // with roomId "r", chatRoomType 1 and chatType 2, the value false is posted and then
            // true.
            EventBus.getDefault().post(startTimeEvent);
            if (chatRoomType == 1) {
                if (chatType == 3) {
                    requestUserSig();
                } else if (chatType == 1) {
                    requestUserSig();
                } else {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                }
            } else {
                startTimeEvent.setStartTime(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        }
    }

    public final void initPager() {
        // Tab order is fixed: schedule, highlights, then chat when allowed. Fragments are added in
        // the same order.
        tabTitles.add("节目单");
        tabTitles.add("精彩节目");
        tabFragments.add(EPGFragment.newInstance(rtfLiveBean.isOpenRecord(), rtfLiveBean.getId(), rtfLiveBean.getIsBroadcastImg()));
        tabFragments.add(RftVodListFragment.newInstance(rtfLiveBean.getId(), rtfType));
        // The chat tab and its fragment are both left out when the theme setting says the detail
        // page has no chat.
        if (!AppThemeInstance.getInstance().getProDetailNoIm(activity)) {
            tabTitles.add("聊天室");
            tabFragments.add(createChatFragment());
        }

        // The adapter is created only once and wraps the same tabFragments list.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The current event is posted again on each page change, so fragments shown later
                // still get its current value.
                EventBus.getDefault().post(startTimeEvent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initMagicIndicator();
    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView pagerTitleView = new TypefaceTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(RftLiveDetailActivity.this.context, R.color.theme_black));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorInt());
                pagerTitleView.setTextSize(16);
                // Each title gets 30 dp of padding on both sides.
                pagerTitleView.setPadding(DensityUtil2.dp2px(30), 0, DensityUtil2.dp2px(30), 0);
                pagerTitleView.setText(tabTitles.get(index));
                // Tapping a title selects its page. ViewPagerHelper.bind keeps the indicator in
                // step with swipes.
                pagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomTabPageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
                return indicator;
            }

            private void selectPage(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public final Fragment createChatFragment() {
        // The chat fragment receives the channel, program, type and bean, and is built through the
        // router path.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        bundle.putParcelable("rtfLiveBean", rtfLiveBean);
        return AppNavigator.buildRoute("/rft/RftChatFragment", bundle);
    }

    public final void initVideoPlayer(boolean playVideo) {
        if (rtfType == 2) {
            if (EditionChecks.isEditionG() || EditionChecks.isEditionXOrT()) {
                videoPlayer.setNotify(true);
            }
            // Audio mode is on when isBroadcastImg is 0. For rtfType 2 the fullscreen button is
            // hidden as well.
            videoPlayer.setAudio(rtfLiveBean.getIsBroadcastImg() == 0);
            videoPlayer.hideFullscreenButton();
            videoPlayer.loadImage(rtfLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverStyleFive(rtfLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }

        videoPlayer.setLive(isLive);
        videoPlayer.setThumbPlay(true);
        // The small-window button is enabled only for rtfType 1.
        videoPlayer.setShowSmall(rtfType == 1);
        videoPlayer.hideBottomWidgets();
        videoPlayer.setPlayButtonPosition(1);
        // The player is prepared lazily with the bean URL and the channel name as its title.
        // Playback starts only through startPlayLogic below.
        videoPlayer.setUpLazy(rtfLiveBean.getUrl(), false, null, null, rtfLiveBean.getChannelName());

        videoPlayer.getBackButton()
            .setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView()
            .setVisibility(View.VISIBLE);
        videoPlayer.placeholderHook();
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String s, Object... objects) {
                super.onAutoComplete(s, objects);
                // When playback completes, the player first leaves fullscreen and then releases
                // all playback.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                AudioPlayerManager.releaseAll();

            }

            @Override
            public void onStartPrepared(String s, Object... objects) {
                super.onStartPrepared(s, objects);
                // Only the first prepare adds the integral.
                if (!startPrepared) {
                    startPrepared = true;
                    IntegralHelper.addVideoIntegral(RftLiveDetailActivity.this, channelId);
                }
            }
        });

        videoPlayer.getFullscreenButton()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(context, false, true);
                }
            });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // The tag must be set before playback starts, so the tag checks in onPause, onResume and
        // onDestroy match this player.
        videoPlayer.setPlayTag(getPlayTag());
        if (playVideo) {
            // Seeks to the globally stored position only when the stored content id equals this
            // channel. Otherwise no seek position is set.
            if (!TextUtils.isEmpty(CoreApplication.instance()
                .getContentId()) && CoreApplication.instance()
                .getContentId()
                .equals(channelId)) {
                videoPlayer.setSeekOnStart(CoreApplication.instance()
                    .getCurrentPosition());
            }
            videoPlayer.startPlayLogic();
        }

        videoPlayer.getmIvShowSmall()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without overlay permission the click does nothing. With it, the main
                    // playback is released and the bean is published globally for the floating
                    // player.
                    if (PermissionUtils.checkOverlayPermission(videoPlayer.getContext())) {
                        AudioPlayerManager.releaseAll();
                        //设置一个全局bean，供浮窗使用
                        CoreApplication.instance()
                            .setRtfLiveBean(rtfLiveBean);
                        //这里开启浮窗
                        FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                        floatPlayerView.setVideoInfo(rtfLiveBean.getUrl(),
                            channelId, 1001, rtfLiveBean.getTitle(), videoPlayer.getGSYVideoManager()
                                .getCurrentPosition(), true);
                        // The window is 224 by 126 dp. x = screen width − 224 dp puts its right
                        // edge on the screen edge, and y = screen height − 226 dp leaves 100 dp
                        // below its 126 dp height.
                        FloatWindow.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtil2.dp2px(224))
                            .setHeight(DensityUtil2.dp2px(126))
                            .setX(DensityUtil2.getScreenWidth(AppContext.getContext()) - DensityUtil2.dp2px(224))
                            .setY(DensityUtil2.getScreenHeight(AppContext.getContext()) - DensityUtil2.dp2px(226))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                        FloatWindow.get()
                            .show();
                        // The screen closes once the floating window shows. A later visit closes
                        // that window again in initData.
                        finish();
                    }
                }
            });
    }

    public final void initViews() {
        // Sizes the player and its cover image to 16:9.
        ImageLoadHelper.getInstance().resizeView(context, videoPlayer, 1, "16:9", 0.0F);
        ImageLoadHelper.getInstance().resizeImageView(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        // The loading state stays until initVideoPlayer sets HIDE_LAYOUT. So the order is pager
        // first, then player, then the page report.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever bean is current when the user taps.
                if (rtfLiveBean != null) {
                    ShareInfo info = ShareInfo.getShareInfo(rtfLiveBean);
                    ShareUtils.getInstance()
                        .showShareDialogWithFlags(activity, info, false, true);
                }
            }
        });

        initPager();
        initVideoPlayer(true);
        // Reports the channel view: false means the content type is 22 or 23, taken from
        // rtfLiveBean.
        reportPageView(false);
    }

    public final void showActivityPopup(int count) {
        WindowManager.LayoutParams lp = activity.getWindow()
            .getAttributes();
        // Dims the screen behind the popup. The dismiss listener sets alpha back to 1.
        lp.alpha = 0.5f;
        activity.getWindow()
            .setAttributes(lp);
        int height = 0;
        // For a 2400 px screen, 5 items or 0 items give 1200 px, and 2 items give 800 px.
        if (count > 3 || count == 0) {
            height = ScreenUtils.getScreenHeight(context) / 2;
        } else {
            height = ScreenUtils.getScreenHeight(context) / 3;
        }
        activityPopup.setHeight(height);
        activityPopup.showAtLocation(activity.getWindow()
            .getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public final void reportPageView(boolean isSwitchChannel) {
        // Sends the leave tracking for the new page info, then posts count and integral events for
        // its content id and type.
        pageInfoBean = buildPageInfo(isSwitchChannel);
        PageInfoUtils.trackPageLeave(pageInfoBean);
        EventBus.getDefault().post(new AddCountEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
    }

    public final PageInfoBean buildPageInfo(boolean isSwitchChannel) {
        // The field is assigned here too. When switching with a null epgBean, an empty bean with
        // no id is returned.
        pageInfoBean = new PageInfoBean();
        if (isSwitchChannel) {
            if (epgBean != null) {
                pageInfoBean.setContentId(epgBean.getId());
                pageInfoBean.setTitle(epgBean.getTitle());
                pageInfoBean.setUrl(epgBean.getPlayBackUrl());
                pageInfoBean.setCreateTime(epgBean.getCreatetime());
                // Programs use 26 or 27, while channels use 22 or 23. A value of 2 for rtfType
                // picks the second of each pair.
                pageInfoBean.setContentType(rtfType == 2 ? 27 : 26);
            }
        } else {
            if (rtfLiveBean != null) {
                pageInfoBean.setContentId(rtfLiveBean.getId());
                pageInfoBean.setTitle(rtfLiveBean.getChannelName());
                pageInfoBean.setUrl(rtfLiveBean.getUrl());
                pageInfoBean.setCreateTime(rtfLiveBean.getCreatetime());
                pageInfoBean.setContentType(rtfType == 2 ? 23 : 22);
            }
        }

        return pageInfoBean;
    }
}
