/*
 * Base video player that plays through the shared AudioPlayerManager singleton and holds network
 * playback behind a mobile-data card. Each instance registers with the default EventBus on
 * construction and attach, and unregisters on detach and release. A NetInfoModule is created at
 * init and again on attach, is dropped on completion and detach, and reports connection type
 * changes. A change to WIFI posts a type 0 MediaNetEvent so registered players remove their cards,
 * and a change to MOBILE during playback without permission pauses and shows the card. The card's
 * button grants mobile data on the manager, resumes or starts playback, then detaches the card.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.BaseAdvertVideoPlayer;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import audioplayer.AudioPlayerManager;
import media.MediaNetEvent;

/**
 * VideoPlayer基类
 */

public class BaseVideoPlayer extends BaseAdvertVideoPlayer {
    /**
     * Mobile-data card now attached, either to this view or to the fullscreen player; null when
     * none is shown. Every removal path detaches it from the parent matching the current
     * fullscreen flag, then nulls it.
     */
    public View netStatusView;
    public TextView netWifiButton;
    /**
     * Connection watcher; non-null from initNetInfo until pauseNetInfo, and onAttachedToWindow
     * rebuilds it when null.
     */
    public NetInfoModule netInfoModule;
    /**
     * Connection type from the last change callback, seeded from getCurrentConnectionType; a
     * callback with the same type does nothing.
     */
    public String lastNetType;
    /**
     * When true, a switch to MOBILE during playback without data permission pauses and shows the
     * card. When false, a newly built card instead passes getPlayTag() to EventBus.getDefault().post.
     */
    public boolean detailed = true;

    public boolean isDetailed() {
        return detailed;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        // Registers for EventBus events at construction; the check stops a second registration of
        // the same instance.
        super(context, attrs);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public BaseVideoPlayer(Context context) {
        super(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Static accessors that read inherited protected state of a given player; the card's button
     * listener calls them with BaseVideoPlayer.this. Some return the same field, for example
     * getOriginUrl and getResumeOriginUrl both return mOriginUrl.
     */
    public static int getPlayerState(BaseVideoPlayer player) {
        return player.mCurrentState;
    }

    public static VideoAllCallBack getAllCallBack(BaseVideoPlayer player) {
        return player.mVideoAllCallBack;
    }

    public static boolean isHadPlay(BaseVideoPlayer player) {
        return player.mHadPlay;
    }

    public static boolean isStartAfterPrepared(BaseVideoPlayer player) {
        return player.mStartAfterPrepared;
    }

    public static void setStateAndUiFromPlayer(BaseVideoPlayer player, int state) {
        player.setStateAndUi(state);
    }

    public static boolean isMediaListenerCurrent(BaseVideoPlayer player) {
        return player.isCurrentMediaListener();
    }

    public static boolean isFullscreenFlag(BaseVideoPlayer player) {
        return player.mIfCurrentIsFullscreen;
    }

    public static String getOriginUrl(BaseVideoPlayer player) {
        return player.mOriginUrl;
    }

    public static String getVideoTitle(BaseVideoPlayer player) {
        return player.mTitle;
    }

    public static VideoAllCallBack getVideoAllCallBack(BaseVideoPlayer player) {
        return player.mVideoAllCallBack;
    }

    public static String getResumeOriginUrl(BaseVideoPlayer player) {
        return player.mOriginUrl;
    }

    public static String getResumeTitle(BaseVideoPlayer player) {
        return player.mTitle;
    }

    public static VideoAllCallBack getResumeVideoAllCallBack(BaseVideoPlayer player) {
        return player.mVideoAllCallBack;
    }

    /**
     * Method-reference target for the card's back view; forwards to the overridable
     * onNetBackAction hook.
     */
    private void onNetBackClick(View v) {
        onNetBackAction();
    }

    /**
     * 网络流量卡片点击返回事件
     */
    public void onNetBackAction() {

    }

    /**
     * Method-reference target for the card's share view; forwards to the overridable
     * onNetShareAction hook.
     */
    private void onNetShareClick(View v) {
        onNetShareAction();
    }

    /**
     * 网络流量卡片点击分享事件
     */
    public void onNetShareAction() {

    }

    /**
     * GONE detaches and drops any card. Any other value goes through showWifiDialog, which shows a
     * toast when offline, starts playback when mobile data is already allowed, and otherwise
     * builds the card.
     */
    public void setNetworkBgStatus(int status) {
        if (status == View.GONE) {
            if (netStatusView != null) {
                // The card's parent depends on fullscreen state, so removal uses the fullscreen
                // player while in fullscreen.
                if (isIfCurrentIsFullscreen()) {
                    ViewGroup viewGroup = getFullWindowPlayer();
                    if (viewGroup != null) {
                        viewGroup.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        } else {
            showWifiDialog();
        }
    }

    /**
     * Always rebuilds the card: any existing one is detached first, so at most one is attached.
     * With check true and detailed false, the play tag is passed to EventBus.getDefault().post.
     */
    private void setNetStatusView(boolean check) {
        if (netStatusView != null) {
            if (isIfCurrentIsFullscreen()) {
                ViewGroup viewGroup = getFullWindowPlayer();
                if (viewGroup != null) {
                    viewGroup.removeView(netStatusView);
                }
            } else {
                removeView(netStatusView);
            }
            netStatusView = null;
        }
        if (netStatusView == null) {
            // Inflated without a parent so it can be added either to this view or to the
            // fullscreen player below.
            netStatusView = LayoutInflater.from(mContext).inflate(R.layout.video_net_wifi, null);
            netWifiButton = netStatusView.findViewById(R.id.tv_network_btn);
            // The top bar holding the back and share views shows only for vertical videos.
            netStatusView.findViewById(R.id.net_top).setVisibility(isVerticalVideo() ? VISIBLE : GONE);
            netStatusView.findViewById(R.id.net_back).setOnClickListener(this::onNetBackClick);
            netStatusView.findViewById(R.id.net_share).setOnClickListener(this::onNetShareClick);
            FrameLayout networkBg = netStatusView.findViewById(R.id.rl_network_bg);
            netWifiButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Grants mobile data on the shared manager, so later showWifiDialog calls, and
                    // the PAUSE branch of clickStartIcon, no longer show the card.
                    AudioPlayerManager.getInstance().setMobileDataAllowed(true);
                    // In fullscreen, playback resumes only by clicking the fullscreen player's
                    // start button, and only when that player is paused; otherwise nothing starts
                    // from this branch.
                    if (isIfCurrentIsFullscreen()) {
                        GSYVideoPlayer viewGroup = getFullWindowPlayer();
                        if (viewGroup != null && viewGroup.getCurrentState() == CURRENT_STATE_PAUSE) {
                            try {
                                viewGroup.getStartButton().performClick();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The inline resume follows the PAUSE branch of clickStartIcon without its
                        // network check: it notifies the resume callbacks, calls
                        // startAfterPrepared if nothing has played, starts the manager and sets
                        // the UI to PLAYING. Any other state starts from scratch through
                        // startPlayLogic.
                        if (getPlayerState(BaseVideoPlayer.this) == CURRENT_STATE_PAUSE) {
                            if (getAllCallBack(BaseVideoPlayer.this) != null && isMediaListenerCurrent(BaseVideoPlayer.this)) {
                                if (isFullscreenFlag(BaseVideoPlayer.this)) {
                                    getVideoAllCallBack(BaseVideoPlayer.this).onClickResumeFullscreen(getOriginUrl(BaseVideoPlayer.this), getVideoTitle(BaseVideoPlayer.this), BaseVideoPlayer.this);
                                } else {
                                    getResumeVideoAllCallBack(BaseVideoPlayer.this).onClickResume(getResumeOriginUrl(BaseVideoPlayer.this), getResumeTitle(BaseVideoPlayer.this), BaseVideoPlayer.this);
                                }

                            }
                            if (!isHadPlay(BaseVideoPlayer.this) && !isStartAfterPrepared(BaseVideoPlayer.this)) {
                                startAfterPrepared();
                            }
                            try {
                                getGSYVideoManager().start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setStateAndUiFromPlayer(BaseVideoPlayer.this, CURRENT_STATE_PLAYING);
                        } else {
                            startPlayLogic();
                        }
                    }

                    // The card is detached after every tap, whether or not playback started.
                    if (isIfCurrentIsFullscreen()) {
                        ViewGroup viewGroup = getFullWindowPlayer();
                        if (viewGroup != null) {
                            viewGroup.removeView(netStatusView);
                        }
                    } else {
                        removeView(netStatusView);
                    }
                    netStatusView = null;
                }
            });
            // The empty click listener and the touch listener returning true on the background
            // consume taps so they do not reach the player underneath.
            networkBg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            networkBg.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

            // In fullscreen the card goes onto the fullscreen player; if that player is null the
            // card is built but never attached.
            if (isIfCurrentIsFullscreen()) {
                ViewGroup viewGroup = getFullWindowPlayer();
                if (viewGroup != null) {
                    viewGroup.addView(netStatusView);
                }
            } else {
                addView(netStatusView);
            }
            // When not detailed, an inline player that shows the card posts its play tag.
            // getPlayTag(String) on every other registered player with a different tag then
            // removes their cards, so only this one keeps it.
            if (!detailed && check) {
                if (!TextUtils.isEmpty(getPlayTag()) && !isIfCurrentIsFullscreen()) {
                    EventBus.getDefault().post(getPlayTag());
                }
            }
        } else {
            netStatusView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stops the watcher and nulls it, so onAttachedToWindow or init builds a fresh one.
     */
    public void pauseNetInfo() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
            netInfoModule = null;
        }
    }

    /**
     * Only resumes an existing watcher; callers run initNetInfo first.
     */
    public void resumeNetInfo() {
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }

    @Override
    public void clickStartIcon() {
        // With no URL, the tap only logs an error.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        // From NORMAL or ERROR, a URL that needs confirmation goes to showWifiDialog instead of
        // starting. For example, a remote URL on mobile data shows the card, or plays at once if
        // mobile data is already allowed.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();

        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // A failing pause is logged, and the UI still moves to PAUSE.
            try {
                onVideoPause();
            }catch (Exception e){
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
            return;
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            // Resuming asks again only while mobile data is not allowed and the URL needs
            // confirmation.
            if (!AudioPlayerManager.getInstance().isMobileDataAllowed() && isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }

            // If nothing has played and start-after-prepare is not set, startAfterPrepared is
            // called before the manager starts.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PLAYING);

        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // A finished video restarts through the same start logic as the NORMAL state, without
            // the confirmation check done there.
            startButtonLogic();
        }
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Every call binds the shared singleton to the application context and returns it, so
        // instances that keep this override share one manager.
        AudioPlayerManager.getInstance().initContext(getContext().getApplicationContext());
        return AudioPlayerManager.getInstance();
    }

    @Override
    public void init(Context context) {
        // Sets the library's global show type to 0 on each init.
        GSYVideoType.setShowType(0);
        // Prefers the activity context for mContext, falling back to the given one, and sets it
        // before super.init runs.
        if (getActivityContext() != null) {
            this.mContext = getActivityContext();
        } else {
            this.mContext = context;
        }
        super.init(context);
        // The watcher starts at init, so connection changes are tracked before the view is
        // attached.
        initNetInfo();
        resumeNetInfo();
    }

    @Override
    public void releaseVideos() {
        // Releases videos through the shared manager's static helper instead of the inherited one.
        AudioPlayerManager.releaseAllVideos();
    }

    @Override
    public void showWifiDialog() {
        // Offline, the method only shows a toast: no card and no playback.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        if (AudioPlayerManager.getInstance().isMobileDataAllowed()) {
            startPlayLogic();
            return;
        }
        setNetStatusView(true);
    }


    /**
     * Connection tracking stops once playback completes; onAttachedToWindow or a later init builds
     * it again.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        pauseNetInfo();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach, since onDetachedFromWindow unregisters; the check stops
        // a duplicate registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A watcher dropped by detach or completion is rebuilt and resumed here.
        if (netInfoModule == null) {
            initNetInfo();
            resumeNetInfo();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseNetInfo();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With auto full size on, landscape lock follows orientation: a horizontal video locks
     * landscape and a vertical one does not. Otherwise mLockLand decides.
     */
    @Override
    public boolean isLockLandByAutoFullSize() {
        boolean isLockLand = mLockLand;

        if (isAutoFullWithSize()) {
            isLockLand = !isVerticalVideo();
        }
        return isLockLand;
    }

    @Override
    public void release() {
        // Unregisters from EventBus before the inherited release.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.release();
    }

    public final void initNetInfo() {
        // Creates the watcher only once; repeated calls while one exists do nothing.
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(mContext.getApplicationContext(),
                    new NetInfoModule.NetChangeListener() {
                        @Override
                        public void changed(String state) {
                            // Acts only on a real type change; lastNetType is updated after every
                            // callback, changed or not.
                            if (!lastNetType.equals(state)) {
                                if (TextUtils.equals(state, "WIFI")) {
                                    //通知其他非当前视频，需要隐藏流量提醒、
                                    if (!TextUtils.isEmpty(getPlayTag())) {
                                        // The type 0 event reaches getMediaNet on every registered
                                        // player, including this one, and each drops its card.
                                        EventBus.getDefault().post(new MediaNetEvent(0, getPlayTag()));
                                    }
                                    if (netStatusView != null) {
                                        if (isIfCurrentIsFullscreen()) {
                                            ViewGroup viewGroup = getFullWindowPlayer();
                                            if (viewGroup != null) {
                                                viewGroup.removeView(netStatusView);
                                            }
                                        } else {
                                            removeView(netStatusView);
                                        }
                                        netStatusView = null;
                                    }
                                } else if (TextUtils.equals(state, "MOBILE")) {
                                    try {
                                        // Reacts only while the shared manager is playing without
                                        // mobile-data permission. In detailed mode it pauses by
                                        // clicking the start button of the player in use,
                                        // fullscreen or inline, then showWifiDialog shows the
                                        // card. Exceptions here are caught and dropped.
                                        if (AudioPlayerManager.getInstance().isPlaying() && !AudioPlayerManager.getInstance().isMobileDataAllowed()) {
                                            if (detailed) {
                                                if (isIfCurrentIsFullscreen()) {
                                                    GSYVideoControlView viewGroup = getFullWindowPlayer();
                                                    if (viewGroup != null) {
                                                        viewGroup.getStartButton().performClick();
                                                    }
                                                } else {

                                                    getStartButton().performClick();
                                                }
                                                showWifiDialog();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            lastNetType = state;
                        }
                    });
            // Seeds the last type, so the first callback compares against the type seen when the
            // watcher was created.
            lastNetType = netInfoModule.getCurrentConnectionType();
        }
    }

    public View getNetStatusView() {
        return netStatusView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMediaNet(MediaNetEvent event) {
        // Only type 0 events remove the card; other event types are ignored.
        if (event != null && event.type == 0) {
            if (netStatusView != null) {
                if (isIfCurrentIsFullscreen()) {
                    ViewGroup viewGroup = getFullWindowPlayer();
                    if (viewGroup != null) {
                        viewGroup.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayTag(String playTag) {
        // Removes this player's card when another player posts a different play tag; the posting
        // player has the same tag and keeps its card. Any String posted on the default bus arrives
        // here.
        if (!TextUtils.equals(mPlayTag, playTag)) {
            if (netStatusView != null) {
                if (isIfCurrentIsFullscreen()) {
                    ViewGroup viewGroup = getFullWindowPlayer();
                    if (viewGroup != null) {
                        viewGroup.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        }
    }

    @Override
    public boolean isShowNetConfirm() {
        // Confirmation is needed only for a non-empty URL that is not an android.resource URI
        // while WiFi is not connected. For example, a remote stream on mobile data returns true,
        // and a bundled resource returns false.
        if (!TextUtils.isEmpty(mOriginUrl) && !mOriginUrl.startsWith("android.resource") && !CommonUtil.isWifiConnected(getContext())) {
            return true;
        }
        return false;
    }


}
