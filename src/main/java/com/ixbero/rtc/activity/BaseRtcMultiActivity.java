/*
 * Base screen for a multi-party audio/video call. onCreate reads an RtcParam from the intent. If
 * the shared RtcManager is idle, it starts one of three flows: joining a meeting room directly,
 * calling out over a separate zero socket until a room id arrives, or answering an incoming call.
 * It then checks permissions before allInitEvent wires up the user list, the engine listeners and
 * the room socket. Call status and local toggles live in RtcManager rather than in the activity,
 * so a recreated screen restores from it; listener callbacks switch to the UI thread before
 * touching views, and ending paths that go through hangUp reset the manager to CHAT_IDLE, release
 * it shortly after and finish. Subclasses supply the layout, views, sounds, authentication and the
 * UI reactions to state changes.
 */
package com.ixbero.rtc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbero.reporterconnect.socket.ConnectSocketEvent;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcEngineEventListener;
import com.ixbero.rtc.manager.RtcEngineNotifyListener;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.push.PushCallback;
import com.ixbero.rtc.net.push.PushExecute;
import com.ixbero.rtc.net.socket.SocketEventDispatch;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.message.ReceiveData;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;
import com.ixbero.rtc.net.socket.message.RtcUser;
import com.ixbero.rtc.util.BaseNetWorkStateChangeReceiver;
import com.ixbero.rtc.util.ImageCoverHelp;
import util.NamedThreadFactory;
import com.ixbero.rtc.util.RtcUtil;
import com.ixbero.rtc.util.UserIdGenerator;
import com.ixbero.rtc.view.RtcCommonDialog;
import com.ixbero.rtc.view.chat.ChartUserAdapter;
import com.ixbero.rtc.view.chat.ChatUser;
import com.ixbero.rtc.view.itemdivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.sdk.SophonSurfaceView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseRtcMultiActivity extends AppCompatActivity implements OnItemClickListener, PushCallback {

    /**
     * Intent extra under which the caller passes a serializable RtcParam; initBundle reads it.
     */
    public static final String BUNDLE_KEY_RTC_PARAM = "BUNDLE_KEY_RTC_PARAM";
    /**
     * Request code that onRequestPermissionsResult matches before handling a result.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Seconds between wait-timer ticks; the first tick is immediate, so the third tick, which
     * times the call out, comes 60 seconds after the timer starts.
     */
    public static final int CALL_WAIT_TIME_DURATION = 30;
    public RecyclerView mUserChatRecyclerView;
    public ChartUserAdapter mChartUserAdapter;
    /**
     * True only when every permission checked in onCreate is already granted; it decides between
     * setting up at once and asking the user first.
     */
    public boolean mGrantPermission = false;
    public String selfUserId;
    public String selfUserCid;
    public String selfUserName;
    public String roomId;
    public String hostId;
    public String hostName;
    public boolean isCall;
    /**
     * Together with isCall, selects the flow: isCall and isJoinMeeting joins a room directly,
     * isCall alone calls the web side (see isCallWeb), and !isCall answers.
     */
    public boolean isJoinMeeting;
    //通话类型
    public int callType;

    public String tenantId;
    /**
     * Single-thread scheduler for the wait timer; it is created lazily and set to null on stop, so
     * a later start builds a new one.
     */
    private ScheduledThreadPoolExecutor answerExecutor;
    /**
     * Number of wait-timer ticks so far, never reset; hungUpToast reads it, and 3 means the wait
     * timed out.
     */
    private int waitTimeCount;
    public FrameLayout mainPreviewContainer;
    public RelativeLayout mainClosePreviewContainer;
    public ImageView mainClosePreviewAvatar;
    public TextView tvDisplayViewName;
    public boolean isMute = false;
    /**
     * Overwritten in onCreate from RtcManager.isVideoMute(), so this default only holds until
     * then.
     */
    public boolean isCloseCamera = true;
    public boolean isAheadCamera;
    public boolean isAudioSpeaker = true;

    /**
     * 注册网络变化
     */
    public BaseNetWorkStateChangeListener mNetWorkStateChangeListener;
    /**
     * Filled by initBundle from the intent; it stays null when the extra is missing.
     */
    public RtcParam rtcParam;
    /**
     * Created only for outgoing web calls in allInitEvent; it reports back through onPushSuccess
     * and onPushFailure on this activity.
     */
    public PushExecute pushExecute;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown during the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentView());
        if (getIntent() != null) {
            // Must run before the manager setup below, which reads isCall, isJoinMeeting, roomId,
            // hostId, tenantId and selfUserId set here.
            initBundle(getIntent().getExtras());
        }
        // Views are bound before the getters below hand them to this class.
        initWidget();

        mainPreviewContainer = getFullVideoContainer();
        mainClosePreviewContainer = getMainPreviewClose();
        mainClosePreviewAvatar = getMainPreviewHead();
        tvDisplayViewName = getDisplayViewName();
        mUserChatRecyclerView = getUserDisplayView();
        RtcManager manager = RtcManager.getInstance();
        // Setup happens only from CHAT_IDLE. Any other status means a call is already running, for
        // example when the activity is recreated, so the sockets and sounds are left untouched.
        if (manager.getRtcStatus() == RtcChatStatus.CHAT_IDLE) {
            manager.setSoundResource(getSoundRes());
            if (isCall) {
                if (isJoinMeeting) {
                    manager.setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
                    // Meeting join: the room id is already known, so the room socket connects
                    // directly; allInitEvent later sees CHAT_CONNECTION and authenticates and
                    // joins.
                    manager.connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserId), hostId);
                } else {
                    //呼叫web状态
                    manager.setRtcStatus(RtcChatStatus.CALL_ING);
                    // Outgoing web call: there is no room yet, so only the zero socket is opened
                    // and zeroSocketListener waits for SEND_ROOM_TO_CLIENT.
                    manager.connectZeroSocket(UserIdGenerator.getInstance().generate(selfUserId), tenantId);
                    manager.setZeroSocketEventListener(zeroSocketListener);
                    manager.playCallingSound(this);
                }
            } else {
                // Incoming call: the room socket connects and ringing starts, lasting until
                // actionAcceptCall, a refusal or the wait timeout.
                manager.setRtcStatus(RtcChatStatus.ANSWER_ING);
                manager.connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserId), hostId);
                manager.playCallingSound(this);
            }
        }

        // Runs on every creation, including recreation mid-call, so the subclass draws controls
        // for the current status.
        callStatusUi();

        // Toggles are reloaded from the manager and pushed to the subclass hooks, so a recreated
        // screen shows the same mute, camera and camera-direction state; isAudioSpeaker is loaded
        // but has no hook call here.
        isMute = manager.isAudioMute();
        onMuteChange(isMute);
        isCloseCamera = manager.isVideoMute();
        onCameraStateChange(isCloseCamera);
        isAheadCamera = manager.isAheadCamera();
        onChangeCameraDirection(isAheadCamera);
        isAudioSpeaker = manager.isAudioSpeaker();
        // On API 33 and above this result is replaced just below by a check using the media read
        // permissions instead of external storage.
        mGrantPermission = RtcUtil.checkPermission(this, Manifest.permission.CAMERA)
                && RtcUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO)
                && RtcUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //Android 13起存储读权限拆分成了图片、视频、音频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            mGrantPermission = RtcUtil.checkPermission(this, Manifest.permission.CAMERA) &&
                    RtcUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO) &&
                    RtcUtil.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                    RtcUtil.checkPermission(this, Manifest.permission.READ_MEDIA_VIDEO) &&
                    RtcUtil.checkPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
        // Without permissions, allInitEvent waits for onRequestPermissionsResult and runs only if
        // none of the requested permissions was denied.
        if (mGrantPermission) {
            allInitEvent();
        } else {
            // The requested set matches the set checked above for the same API level.
            String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
            }
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }

        // The receiver stays registered for the activity's lifetime and is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetWorkStateChangeListener = new BaseNetWorkStateChangeListener();
        registerReceiver(mNetWorkStateChangeListener, filter);
    }

    public abstract int getContentView();

    public abstract void initWidget();

    /**
     * 主界面关闭摄像头时显示的容器
     */
    public abstract RelativeLayout getMainPreviewClose();

    /**
     * 主界面关闭摄像头时显示的头像
     */
    public abstract ImageView getMainPreviewHead();

    /**
     * 全屏容器
     */
    public abstract FrameLayout getFullVideoContainer();

    public abstract TextView getDisplayViewName();

    public abstract RecyclerView getUserDisplayView();

    public abstract int[] getSoundRes();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps its ticks from running toasts and hangUp against a
        // destroyed activity; RtcManager state is not released here.
        stopAnswerWaitTimer();
        if (mNetWorkStateChangeListener != null) {
            unregisterReceiver(mNetWorkStateChangeListener);
        }
    }

    /**
     * For a setup status (ANSWER_ING, CALL_ING or CHAT_CONNECTION), this initialises data, the
     * engine and the local camera state. It starts the wait timer, pushes to the web for outgoing
     * calls and joins at once in CHAT_CONNECTION. Any other status counts as a restore and only
     * re-requests room info and reselects the main user. Both paths then attach the activity's
     * listeners and show the main-screen user.
     */
    private void allInitEvent() {
        mUserChatRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mUserChatRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.rtc_dimen_user_list_decoration)
                .color(Color.TRANSPARENT)
                .showFirstDivider()
                .showLastDivider()
                .build());
        mChartUserAdapter = new ChartUserAdapter(callType);
        mChartUserAdapter.setOnItemClickListener(this);
        mUserChatRecyclerView.setAdapter(mChartUserAdapter);
        // The manager's main-screen ChatUser object; on setup it is filled as the local user, and
        // in both branches it is what the main container shows.
        ChatUser data = RtcManager.getInstance().getMainScreenUserData();
        RtcChatStatus rtcStatus = RtcManager.getInstance().getRtcStatus();
        if (rtcStatus == RtcChatStatus.ANSWER_ING || rtcStatus == RtcChatStatus.CALL_ING || rtcStatus == RtcChatStatus.CHAT_CONNECTION) {
            //呼叫或接听中
            initData();
            //初始化SDK
            RtcManager.getInstance().initRtcEngine(this.getApplicationContext());
            // Only callType 2 starts the local preview; any other value keeps the camera track
            // muted from the start.
            if (callType == 2) {
                //如果呼叫视频、开视频
                RtcManager.getInstance().startPreview(this);
            } else {
                RtcManager.getInstance().muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            }
            // Puts the local identity and toggles into the main-screen object, so the user sees
            // themself until another cell is picked.
            setLocalUserData(data);
            // The timer only schedules in ANSWER_ING or CALL_ING, so a meeting join in
            // CHAT_CONNECTION gets no timeout.
            startAnswerIngWaitTimer();
            //发起推送
            if (isCallWeb()) {
                pushExecute = new PushExecute(tenantId, selfUserId, callType);
                pushExecute.pushWeb(this);
            }
            // A meeting join reaches here in CHAT_CONNECTION and joins immediately; answered and
            // outgoing calls join later through actionAcceptCall and actionCall.
            if (rtcStatus == RtcChatStatus.CHAT_CONNECTION) {
                performAuth(authInfo -> {
                    if (authInfo != null) {
                        // An id from the intent wins; the authenticated user id is used only when
                        // none was given.
                        if (selfUserId == null) {
                            selfUserId = authInfo.getUserId();
                        }
                        RtcManager.getInstance().joinChannel(authInfo, selfUserName);
                    }
                });
            }
        } else {
            //恢复数据,从销毁到恢复需要重新触发一次，获取当前数据
            requestUserInfoFromSocket();
            if (data != null) {
                // Restores the list highlight to the cell whose user id matches the main-screen
                // user.
                mChartUserAdapter.setSelectPreviewPosition(mChartUserAdapter.indexOf(data.getUserId()));
            }
        }

        // Listeners are reattached on every run so a recreated activity receives events again;
        // hangUp clears the two engine listeners.
        RtcManager.getInstance().setRtcEngineEventListener(mEventListener);
        RtcManager.getInstance().setRtcEngineNotifyListener(mEngineNotify);
        //设置事件通知
        RtcManager.getInstance().setRtcSocketEventListener(mSocketEventListener);
        // A null data object is ignored by displayOnMainScreen.
        displayOnMainScreen(data);
    }

    /**
     * Called after each status change so the subclass can show controls matching
     * RtcManager.getRtcStatus().
     */
    public abstract void callStatusUi();

    /**
     * 显示主界面显示内容
     */
    private void displayOnMainScreen(ChatUser data) {
        if (data == null) {
            return;
        }
        //把摄像头画面放到主界面
        SophonSurfaceView view = data.getCameraSurface();
        // A view can have only one parent, so the surface's current FrameLayout parent (a list
        // cell or this container) is cleared first. The main container is emptied before adding.
        // When there is no surface, the container keeps its current child.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeAllViews();
                }
                mainPreviewContainer.removeAllViews();
            }
            mainPreviewContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Both flags false keep the video surface below the window's other views, so name
            // labels and buttons drawn over it stay visible.
            view.setZOrderOnTop(false);
            view.setZOrderMediaOverlay(false);
        }
        //显示大的摄像头是否显示
        mainClosePreviewContainer.setVisibility(View.INVISIBLE);
        if (!data.isOpenVideoStream() || callType == 1) {
            mainClosePreviewContainer.setVisibility(View.VISIBLE);
            //显示模糊照片
            ImageCoverHelp.loadBlurCoverBackground(this, data.getUserHead(), R.drawable.rtc_ic_default_user_head, drawable -> mainClosePreviewAvatar.setImageDrawable(drawable));
        }
    }

    /**
     * 引擎事件回调
     */
    private RtcEngineEventListener mEventListener = new RtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(boolean success) {
            // Sent on the engine callback's thread, before the UI work is posted.
            RtcManager.getInstance().sendRtcSocketAction("CONNECTION_PASS");
            runOnUiThread(() -> {
                if (success) {
                    // On success, status becomes CHAT_ON and ringing stops. The local list entry
                    // is created if absent and refilled, then room info is requested so other
                    // users' names and heads arrive through GET_USER_INFO.
                    RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_ON);
                    RtcManager.getInstance().stopCallingSound();
                    callStatusUi();
                    ChatUser data = mChartUserAdapter.createDataIfNull(selfUserId);
                    setLocalUserData(data);
                    mChartUserAdapter.updateData(data, true);
                    requestUserInfoFromSocket();
                } else {
                    Toast.makeText(BaseRtcMultiActivity.this, "通话连接异常", Toast.LENGTH_SHORT).show();
                    // A failed join ends the call just like an engine error.
                    hangUp();
                }
            });
        }

        @Override
        public void onSubscribeResult(ChatUser user) {

        }

        @Override
        public void onUnsubscribeResult(ChatUser user) {

        }

        @Override
        public void onError() {
            // Any engine error ends the call after a toast.
            runOnUiThread(() -> {
                Toast.makeText(BaseRtcMultiActivity.this, "通话连接异常", Toast.LENGTH_SHORT).show();
                hangUp();
            });
        }

        @Override
        public void onNetworkBad(String uid) {

        }

        @Override
        public void onNetworkDisconnect(String uid) {

        }
    };

    /**
     * 其他用户的状态更新
     */
    private RtcEngineNotifyListener mEngineNotify = new RtcEngineNotifyListener() {
        @Override
        public void onRemoteUserOnLine(ChatUser data) {
            // The remote user is added or refreshed in the list, then room info is requested so
            // the new user's details can be filled in.
            if (data != null) {
                runOnUiThread(() -> mChartUserAdapter.updateData(data, true));
                requestUserInfoFromSocket();
            }
        }

        @Override
        public void onRemoteUserOffLine(String uid) {
            // Removes the list entry with this uid on the UI thread.
            runOnUiThread(() -> mChartUserAdapter.removeData(uid, true));
        }

        @Override
        public void onRemoteUserTrackAvailable(ChatUser data) {
            if (data != null) {
                // Posted through the RecyclerView's queue. The adapter is set again if it was
                // detached, the cell is refreshed, and the main screen is updated only when it
                // shows this user.
                mUserChatRecyclerView.post(() -> {
                    if (mUserChatRecyclerView.getAdapter() == null) {
                        mUserChatRecyclerView.setAdapter(mChartUserAdapter);
                    }
                    mChartUserAdapter.updateData(data, true);
                    /*
                     * 这边处理主界面展示内容
                     */
                    notifyMainVideoEnable(data.getUserId());
                });
            }
        }

        @Override
        public void onRemoteUserUnPublish(ChatUser data) {
        }

        @Override
        public void onRemoteUserVideoMuted(String uid, boolean isMute) {

        }

        @Override
        public void onRemoteUserAudioMuted(String uid, boolean isMute) {
            // Only the list entry's audio state changes; the main screen is untouched.
            runOnUiThread(() -> mChartUserAdapter.updateDataAudioMute(uid, isMute));
        }

        @Override
        public void onEnd() {
            // The engine signalling the end routes through the same hangUp as a local hang-up.
            runOnUiThread(() -> hangUp());
        }
    };

    private SocketEventListener mSocketEventListener = new SocketEventListener() {
        @Override
        public void onReceiveConnect(ConnectSocketEvent event) {
            // Connection-level socket events go to the shared dispatcher together with this
            // listener.
            SocketEventDispatch.dispatchConnectEvent(this, event);
        }

        @Override
        public void onReceiveEvent(ReceiveEvent event) {
            if (event != null) {
                // Room commands are handled on the UI thread because they toggle views and may end
                // the call.
                runOnUiThread(() -> {
                    handleSocketEvent(event);
                });
            }
        }

        @Override
        public void onClose(int code) {
            // Only close code 1001 ends the call with a network toast; other codes are ignored
            // here.
            if (code == 1001) {
                runOnUiThread(() -> {
                    Toast.makeText(BaseRtcMultiActivity.this, "网络中断", Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }

        @Override
        public void onConnectRetry() {
            runOnUiThread(() -> {
                // A reconnect attempt only shows a long toast; the call state is unchanged.
                Toast.makeText(BaseRtcMultiActivity.this, "网络重连中", Toast.LENGTH_LONG).show();
            });
        }
    };

    /**
     * 处理推送的socket
     */
    private SocketEventListener zeroSocketListener = new SocketEventListener() {
        @Override
        public void onReceiveConnect(ConnectSocketEvent event) {
            SocketEventDispatch.dispatchConnectEvent(this, event);
        }

        @Override
        public void onReceiveEvent(ReceiveEvent event) {
            if (event == null) {
                return;
            }
            // The zero socket handles three actions: room assignment, web-side hang-up, and a busy
            // line.
            String action = event.getEvent();
            if (TextUtils.equals(action, "SEND_ROOM_TO_CLIENT")) {
                ReceiveData data = event.getData();
                if (data != null) {
                    roomId = data.getRoomId();
                    String fromId = data.getUserId();
                    // The room is taken only when the sender id ends with selfUserId. On the UI
                    // thread, the room socket then connects with an id generated from selfUserCid,
                    // room events go to mSocketEventListener, actionCall joins, and the zero
                    // socket is dropped.
                    if (!TextUtils.isEmpty(fromId) && fromId.endsWith(selfUserId)) {
                        //连接通话socket
                        runOnUiThread(() -> {
                            RtcManager.getInstance().connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserCid), hostId);
                            //监听事件
                            RtcManager.getInstance().setRtcSocketEventListener(mSocketEventListener);
                            actionCall();
                            //清理
                            RtcManager.getInstance().setZeroSocketEventListener(null);
                            RtcManager.getInstance().closeZeroSocket();
                        });
                    }
                }
            } else if (TextUtils.equals(action, "WEB_HANG_UP")) {
                runOnUiThread(() -> {
                    // The toast comes first because hangUp changes the status that hungUpToast
                    // reads.
                    hungUpToast();
                    hangUp();
                });
            } else if (TextUtils.equals(action, "ON_THE_LINE")) {
                //呼叫类型跟现状不一致
                runOnUiThread(() -> {
                    // The toast names the type from callType: 1 selects the video string and any
                    // other value selects the audio string.
                    String typeString = getString(callType == 1 ? R.string.rtc_string_video_chat : R.string.rtc_string_audio_chat);
                    Toast.makeText(BaseRtcMultiActivity.this, getString(R.string.rtc_string_multi_chat_type_error, typeString), Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }

        @Override
        public void onClose(int code) {

        }

        @Override
        public void onConnectRetry() {

        }
    };

    /**
     * The subclass obtains join credentials; when it reports null, no channel join happens.
     */
    public abstract void performAuth(AuthCallback callback);

    /**
     * Called in allInitEvent before the engine is initialised.
     */
    public abstract void initData();

    /**
     * Runs on the UI thread. Remote mute and camera commands toggle only when the current state
     * differs, so a repeat is a no-op: AUDIO_OFF while already muted does nothing. Each toggle
     * also sends its own _APP sync action back over the socket.
     */
    private void handleSocketEvent(ReceiveEvent event) {
        if (event == null) {
            return;
        }
        String action = event.getEvent();

        if (TextUtils.equals(action, "AUDIO_ON")) {
            //如果静音中，就打开
            if (isMute) {
                actionChangeMute();
            }
        } else if (TextUtils.equals(action, "AUDIO_OFF")) {
            //如果未静音，就静音
            if (!isMute) {
                actionChangeMute();
            }
        } else if (TextUtils.equals(action, "VIDEO_ON")) {
            //开启摄像头
            if (isCloseCamera) {
                actionSwitchCameraOpenState();
            }
        } else if (TextUtils.equals(action, "VIDEO_OFF")) {
            //关闭摄像头
            if (!isCloseCamera) {
                actionSwitchCameraOpenState();
            }
        } else if (TextUtils.equals(action, "CAT_CONNECT")) {
            // A remote hang-up and a reply timeout both end the call, with the toast shown before
            // hangUp resets the status.
            hungUpToast();
            hangUp();
        } else if (TextUtils.equals(action, "CONNECTION_TIMEOUT")) {
            //回复超时
            hungUpToast();
            hangUp();
        } else if (TextUtils.equals("GET_USER_INFO", action)) {
            // Both user-info actions update the list only when the event carries a non-empty user
            // list; before allInitEvent creates the adapter, the update is dropped.
            if (event.getData() != null && event.getData().getRoomResponse() != null
                    && event.getData().getRoomResponse().getUserIds() != null
                    && !event.getData().getRoomResponse().getUserIds().isEmpty()) {
                //更新UI
                List<RtcUser> users = event.getData().getRoomResponse().getUserIds();
                if (mChartUserAdapter == null) {
                    return;
                }
                mChartUserAdapter.updateUserInfo(users);
            }
        } else if (TextUtils.equals("RETURN_USER_INFO", action)) {
            if (event.getData() != null && event.getData().getRoomResponse() != null
                    && event.getData().getRoomResponse().getUserIds() != null
                    && !event.getData().getRoomResponse().getUserIds().isEmpty()) {
                //更新UI
                List<RtcUser> users = event.getData().getRoomResponse().getUserIds();
                if (mChartUserAdapter == null) {
                    return;
                }
                mChartUserAdapter.updateUserInfo(users);
            }
        }
    }

    /**
     * Picks the end message from the manager status, so it must run before hangUp. ANSWER_ING and
     * CHAT_ON show the same hung-up text. In CALL_ING, a tick count of 3 means timeout (no
     * response) and any other count means the web side rejected. Other statuses show nothing.
     */
    public void hungUpToast() {
        RtcManager manager = RtcManager.getInstance();
        RtcChatStatus status = manager.getRtcStatus();
        if (status == RtcChatStatus.ANSWER_ING) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (status == RtcChatStatus.CHAT_ON) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (status == RtcChatStatus.CALL_ING) {
            if (waitTimeCount == 3) {
                Toast.makeText(this, getString(R.string.rtc_string_multi_chat_no_response), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.rtc_string_multi_chat_reject), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Expects non-null extras. When the RtcParam extra is absent, every field keeps its default:
     * null strings, false flags and callType 0.
     */
    public void initBundle(Bundle extras) {
        rtcParam = (RtcParam) extras.getSerializable(BUNDLE_KEY_RTC_PARAM);
        if (rtcParam != null) {
            selfUserId = rtcParam.getUserId();
            selfUserCid = rtcParam.getUserCid();
            selfUserName = rtcParam.getUserName();
            roomId = rtcParam.getRoomId();
            hostId = rtcParam.getCallId();
            hostName = rtcParam.getCallName();
            isCall = rtcParam.isCall();
            isJoinMeeting = rtcParam.isJoinMeeting();
            tenantId = rtcParam.getTenantId();
            callType = rtcParam.getCallType();
        }

    }

    /**
     * True for an outgoing call that is not a meeting join, the only case that uses the zero
     * socket and the web push.
     */
    public boolean isCallWeb() {
        return isCall && !isJoinMeeting;
    }

    /**
     * Clicking the selected cell does nothing. Otherwise, the main-screen user and the clicked
     * user swap places: the old main user's surface moves to its list entry, the main-screen
     * object takes over the clicked user's fields and surface, and the clicked entry drops its
     * surface.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (mChartUserAdapter.getSelectPreviewPosition() == position) {
            return;
        }
        ChatUser user = mChartUserAdapter.getUserData(position);
        if (user != null) {
            //试图互换情况
            ChatUser mainUser = RtcManager.getInstance().getMainScreenUserData();
            //目标设置成主人id
            ChatUser mainToItem = mChartUserAdapter.createDataIfNull(mainUser.getUserId());
            // The entry for the old main id is fetched, and created if missing, before mainUser's
            // id is overwritten below; doing it later would target the clicked user instead.
            mainToItem.setCameraSurface(mainUser.getCameraSurface());
            mainUser.setOpenVideoStream(user.isOpenVideoStream());
            mainUser.setOpenVoiceStream(user.isOpenVoiceStream());
            mainUser.setUserHead(user.getUserHead());
            mainUser.setUserId(user.getUserId());
            mainUser.setUserName(user.getUserName());
            // mainUser is the manager's shared object, so after this copy it represents the
            // clicked user everywhere that reads getMainScreenUserData.
            mainUser.setCameraSurface(user.getCameraSurface());

            displayOnMainScreen(mainUser);
            //要切换的，设置成null
            user.setCameraSurface(null);
            tvDisplayViewName.setText(user.getUserName());
        }
        // The selection moves and the whole list rebinds even when no user was found at that
        // position.
        mChartUserAdapter.setSelectPreviewPosition(position);
        mChartUserAdapter.notifyDataSetChanged();
    }

    /**
     * 主窗口显示的是该用户时，同步其状态并刷新主窗口
     */
    private void notifyMainVideoEnable(String uid) {
        // Copies voice, video and surface state from the list entry into the main-screen object
        // only when the main screen shows uid; for any other uid, the main screen is left as it
        // is.
        ChatUser user = RtcManager.getInstance().getMainScreenUserData();
        ChatUser changeUser = mChartUserAdapter.createDataIfNull(uid);
        if (TextUtils.equals(uid, user.getUserId())) {
            //更新一切状态
            user.setOpenVoiceStream(changeUser.isOpenVoiceStream());
            user.setOpenVideoStream(changeUser.isOpenVideoStream());
            user.setCameraSurface(changeUser.getCameraSurface());
            displayOnMainScreen(user);
        }
    }

    /**
     * The reply arrives as a GET_USER_INFO event in handleSocketEvent and fills in the list
     * entries.
     */
    private void requestUserInfoFromSocket() {
        //请求房间信息
        RtcManager.getInstance().sendRtcSocketAction("GET_USER_INFO");
    }


    /**
     * 设置自己的数据
     */
    private void setLocalUserData(ChatUser self) {
        // The id comes from selfUserId, so it is null when neither the intent nor authentication
        // supplied one yet; the display name is fixed.
        self.setUserId(selfUserId);
        self.setUserName("我");
        if (RtcManager.getInstance().getVideoCanvas() != null) {
            // The surface comes from the manager's video canvas when one exists; otherwise the
            // object's existing surface is kept.
            self.setCameraSurface((SophonSurfaceView) RtcManager.getInstance().getVideoCanvas().view);
        }
        self.setOpenVoiceStream(!isMute);
        self.setOpenVideoStream(!isCloseCamera);
    }

    private void startAnswerIngWaitTimer() {
        // Status is captured once here, so the tip at tick 2 depends on the status when the timer
        // started, not the current one.
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        if (status == RtcChatStatus.ANSWER_ING || status == RtcChatStatus.CALL_ING) {
            if (answerExecutor == null) {
                answerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-answer"));
            }
            // Ticks run on the UI thread, so waitTimeCount only changes there. Example: 0s gives
            // 1; 30s gives 2, which shows the may-be-offline tip in CALL_ING; 60s gives 3, which
            // sends CONNECTION_TIMEOUT, shows the no-response toast and hangs up, and hangUp stops
            // the timer.
            answerExecutor.scheduleAtFixedRate(() -> runOnUiThread(() -> {
                waitTimeCount++;
                if (waitTimeCount == 2) {
                    //对方可能不在线
                    if (status == RtcChatStatus.CALL_ING) {
                        String tips = getString(R.string.rtc_string_multi_chat_no_response_maybe);
                        if (!TextUtils.isEmpty(tips)) {
                            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (waitTimeCount == 3) {
                    RtcManager.getInstance().sendRtcSocketAction("CONNECTION_TIMEOUT");
                    hungUpToast();
                    hangUp();
                } else if (waitTimeCount > 3) {
                    stopAnswerWaitTimer();
                }
            }), 0, CALL_WAIT_TIME_DURATION, TimeUnit.SECONDS);
        }
    }

    private void stopAnswerWaitTimer() {
        // shutdown cancels the periodic task under the executor's default policy, and setting the
        // field to null lets a later start build a new executor.
        if (answerExecutor != null && !answerExecutor.isShutdown()) {
            answerExecutor.shutdown();
            answerExecutor = null;
        }
    }

    /**
     * 接听来电
     */
    public void actionAcceptCall() {
        // Status switches to CHAT_CONNECTION before the join so the UI shows connecting, and the
        // timer and ringing stop so the call cannot time out while joining; onJoinChannelResult
        // continues the flow.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        stopAnswerWaitTimer();
        RtcManager.getInstance().stopCallingSound();
        performAuth(authInfo -> {
            if (authInfo != null) {
                if (selfUserId == null) {
                    selfUserId = authInfo.getUserId();
                }
                RtcManager.getInstance().joinChannel(authInfo, selfUserName);
            }
        });
    }

    /**
     * 主动方打电话过去
     */
    public void actionCall() {
        // Same sequence as answering, reached when the zero socket delivers the room for an
        // outgoing call.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        stopAnswerWaitTimer();
        RtcManager.getInstance().stopCallingSound();
        performAuth(authInfo -> {
            if (authInfo != null) {
                if (selfUserId == null) {
                    selfUserId = authInfo.getUserId();
                }
                RtcManager.getInstance().joinChannel(authInfo, selfUserName);
            }
        });
    }

    /**
     * 切换摄像头
     */
    public void actionChangeCameraDirection() {
        // Camera direction is not switched while the camera is off; the flag and the engine stay
        // as they were.
        if (isCloseCamera) {
            Toast.makeText(this, "摄像头已关闭", Toast.LENGTH_SHORT).show();
            return;
        }
        isAheadCamera = !isAheadCamera;
        onChangeCameraDirection(isAheadCamera);
        RtcManager.getInstance().switchCamera();
    }

    /**
     * 静音
     */
    public void actionChangeMute() {
        // Flip first, then propagate in order to the subclass UI, engine mic, list entry,
        // main-screen object and socket; muting sends AUDIO_OFF_APP and unmuting sends
        // AUDIO_ON_APP.
        isMute = !isMute;
        onMuteChange(isMute);
        RtcManager.getInstance().muteLocalMic(isMute);
        if (mChartUserAdapter != null) {
            mChartUserAdapter.updateDataAudioMute(selfUserId, isMute);
        }
        //更新下桌面的Ui状态
        ChatUser user = RtcManager.getInstance().getMainScreenUserData();
        if (TextUtils.equals(user.getUserId(), selfUserId)) {
            user.setOpenVoiceStream(!isMute);
        }
        //同步静音状态
        RtcManager.getInstance().sendRtcSocketAction(isMute ? "AUDIO_OFF_APP" : "AUDIO_ON_APP");

    }

    public void actionHangUp() {
        // The hang-up goes out on both the room socket and the zero socket before local teardown.
        RtcManager.getInstance().sendRtcSocketAction("CAT_CONNECT");
        RtcManager.getInstance().sendZeroSocketAction("CLIENT_HANG_UP");
        hangUp();
    }

    /**
     * UI hook, called from onCreate and actionChangeMute with the new mute state.
     */
    public abstract void onMuteChange(boolean isMute);

    /**
     * UI hook, called only from actionSwitchAudio.
     */
    public abstract void onSwitchAudio(boolean isAudioSpeaker);

    public abstract void onCameraStateChange(boolean isCloseCamera);

    public abstract void onChangeCameraDirection(boolean isAheadCamera);

    /**
     * 拒绝挂断
     */
    public void actionRefuseAnswer() {
        // Tells the room the call was refused, then ends locally; the permission dialog also uses
        // this path.
        RtcManager.getInstance().sendRtcSocketAction("CONNECTION_REJECT");
        hangUp();
    }

    /**
     * 切换摄像头开关状态
     */
    public void actionSwitchCameraOpenState() {
        // Closing stops publishing, mutes the camera track and stops the preview; opening does the
        // reverse, in the same order.
        isCloseCamera = !isCloseCamera;
        if (isCloseCamera) {
            RtcManager.getInstance().configLocalCameraPublish(false);
            RtcManager.getInstance().muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            RtcManager.getInstance().stopPreview();
        } else {
            RtcManager.getInstance().configLocalCameraPublish(true);
            RtcManager.getInstance().muteLocalCamera(false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            RtcManager.getInstance().startPreview(this);
        }
        onCameraStateChange(isCloseCamera);
        if (mChartUserAdapter != null) {
            // The local list entry drops its surface when the camera closes and takes the
            // manager's video canvas surface when it opens.
            ChatUser user = mChartUserAdapter.createDataIfNull(selfUserId);
            if (user != null) {
                user.setOpenVideoStream(!isCloseCamera);
                if(isCloseCamera){
                    user.setCameraSurface(null);
                }else {
                    user.setCameraSurface((SophonSurfaceView) RtcManager.getInstance().getVideoCanvas().view);
                }
                //更新自己的状态
                mChartUserAdapter.updateData(user, true);
            }
        }
        // Refreshes the main screen if it currently shows the local user.
        notifyMainVideoEnable(selfUserId);
        //同步摄像头状态
        RtcManager.getInstance().sendRtcSocketAction(isCloseCamera ? "VIDEO_OFF_APP" : "VIDEO_ON_APP");
    }

    /**
     * 处理收听模式
     */
    public void actionSwitchAudio() {
        // The flag flips before the engine call; the engine's own state is not read back here.
        isAudioSpeaker = !isAudioSpeaker;
        onSwitchAudio(isAudioSpeaker);
        RtcManager.getInstance().switchAudio();
    }

    public void hangUp() {
        stopAnswerWaitTimer();
        // CHAT_OFF is set first so callStatusUi draws the ended state, then the list is emptied.
        // CHAT_IDLE follows so a later onCreate can start a new call.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_OFF);
        callStatusUi();
        if (mChartUserAdapter != null) {

            mChartUserAdapter.setList(new ArrayList<>());
        }
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_IDLE);
        RtcManager.getInstance().stopCallingSound();
        RtcManager.getInstance().playHangUpSound(this);
        // Engine listeners are cleared so late engine events do not call back into a finishing
        // activity; socket listeners are left set.
        RtcManager.getInstance().setRtcEngineEventListener(null);
        RtcManager.getInstance().setRtcEngineNotifyListener(null);
        //延迟释放资源并关闭页面
        new Handler().postDelayed(() -> {
            RtcManager.getInstance().releaseAll();
            finish();
        }, 100);
    }

    @Override
    public void onPushSuccess() {

    }

    @Override
    public void onPushFailure(String message) {
        // A failed push shows its message, if any, and ends the call.
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            hangUp();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // Despite its name, allGrant becomes true when any permission was denied (result not
            // 0, PERMISSION_GRANTED). An interrupted request (empty arrays) is ignored.
            boolean allGrant = false;
            // Collects the names of denied permissions, each followed by the separator; for denied
            // A and B it builds "A和B和", and the substring below trims the final character to give
            // "A和B".
            StringBuilder permissionText = new StringBuilder();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    allGrant = true;
                    permissionText.append(RtcUtil.getPermissionName(permissions[i]));
                    permissionText.append("和");
                }
            }
            // Any denial opens a dialog whose two buttons both end the call through
            // actionRefuseAnswer; confirm first opens this app's system settings page.
            if (allGrant) {
                RtcCommonDialog.newBuilder(this).setTitle(R.string.rtc_string_apply_permission)
                        .setContent(getString(R.string.rtc_string_apply_content, permissionText.toString().substring(0, permissionText.length() - 1)))
                        .setConfirm(R.string.rtc_string_apply_confirm).setOnDialogClickListener(new RtcCommonDialog.OnDialogClickListener() {
                            @Override
                            public void onCancelClick() {
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onConfirmClick() {
                                Uri packageUri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                startActivity(intent);
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onContentInput(String input) {

                            }
                        }).build().show();
            } else {
                // Runs the setup skipped in onCreate once no requested permission was denied.
                allInitEvent();
            }
        }
    }

    /**
     * Registered in onCreate for connectivity broadcasts; both callbacks are empty, so network
     * changes have no effect on this screen.
     */
    public class BaseNetWorkStateChangeListener extends BaseNetWorkStateChangeReceiver {

        @Override
        public void onNetStateChange(int code) {

        }

        @Override
        public void isNetAvailable(boolean netValid) {

        }
    }
}
