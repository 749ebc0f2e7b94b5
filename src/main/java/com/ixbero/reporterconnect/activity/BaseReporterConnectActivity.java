/*
 * Runs the call screen shared by concrete subclasses, which supply the layout, views, UI
 * reactions, sounds and authentication through the abstract methods. onCreate reads the launch
 * parameters, moves the singleton RtcManager from idle into a connecting or answering state and
 * checks permissions; allInitEvent then builds the user list, either starts the engine or
 * reattaches to a running session, and registers three listeners. Engine, notify and socket
 * callbacks arrive on other threads, and their UI work is posted back to the UI thread, where it
 * updates the ChartUserAdapter and the shared main-screen ChatUser. User actions and remote socket
 * commands toggle the local mute, camera and speaker flags, apply them to the engine and send
 * matching socket actions. Call endings go through hangUp, which resets the shared status to idle,
 * detaches listeners, releases the engine and finishes.
 */
package com.ixbero.reporterconnect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbero.reporterconnect.ReporterConnectParam;
import com.ixbero.reporterconnect.socket.ConnectReceiveData;
import com.ixbero.reporterconnect.socket.ConnectSocketEvent;
import com.ixbero.reporterconnect.socket.ConnectSocketEventListener;
import com.ixbero.rtc.R;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcEngineEventListener;
import com.ixbero.rtc.manager.RtcEngineNotifyListener;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.util.ImageCoverHelp;
import util.NamedThreadFactory;
import com.ixbero.rtc.util.RtcUtil;
import com.ixbero.rtc.view.RtcCommonDialog;
import com.ixbero.rtc.view.chat.ChartUserAdapter;
import com.ixbero.rtc.view.chat.ChatUser;
import com.ixbero.rtc.view.itemdivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.sdk.SophonSurfaceView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseReporterConnectActivity extends AppCompatActivity implements OnItemClickListener {
    /**
     * Key under which the launch Intent's extras carry the ReporterConnectParam that initBundle
     * reads.
     */
    public static final String BUNDLE_KEY_RTC_PARAM = "BUNDLE_KEY_RTC_PARAM";
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * True when this side places the call: onCreate then sets CHAT_CONNECTION at once, instead of
     * ANSWER_ING with the ringing sound.
     */
    public boolean isCall;
    /**
     * Set in onCreate when every needed runtime permission is already granted, in which case
     * allInitEvent runs at once instead of after onRequestPermissionsResult.
     */
    public boolean mGrantPermission = false;

    public RecyclerView mUserChatRecyclerView;
    public ChartUserAdapter mChartUserAdapter;
    public ReporterConnectParam rtcParam;
    public String selfUserId;
    public String phone;
    public String hostId;
    public String hostName;

    /**
     * Single-thread scheduler for the answer timeout; it is null when no timer is running, which
     * is what startAnswerIngWaitTimer and stopAnswerWaitTimer test.
     */
    private ScheduledThreadPoolExecutor answerExecutor;
    /**
     * Ticks of the answer timer, changed only on the UI thread; tick 3 times out the call.
     */
    private int waitTimeCount;
    public String selfUserName = "";
    public boolean isMute = false;
    /**
     * Defaults to closed, but onCreate overwrites all four local media flags from RtcManager
     * before anything in this class reads them.
     */
    public boolean isCloseCamera = true;
    public boolean isAheadCamera;
    public boolean isAudioSpeaker = true;
    // answer wait timer period in seconds
    public static final int CALL_WAIT_TIME_DURATION = 30;

    public FrameLayout mainPreviewContainer;
    public ImageView mainClosePreviewAvatar;
    public RelativeLayout mainClosePreviewContainer;
    // basic view
    public TextView tvDisplayViewName;
    /**
     * When true, onCreate does not open the call socket connection itself.
     */
    public boolean disconnectSocket;
    /**
     * Socket callbacks arrive on another thread; each one that touches views or call state is
     * posted with runOnUiThread.
     */
    private ConnectSocketEventListener mSocketEventListener = new ConnectSocketEventListener() {
        @Override
        public void onClose(int code) {
            // Only close code 1001 ends the call here; this listener ignores every other code.
            if (code == 1001) {
                runOnUiThread(() -> {
                    Toast.makeText(BaseReporterConnectActivity.this, "网络中断", Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }

        @Override
        public void onConnectRetry() {
            runOnUiThread(() -> {
                Toast.makeText(BaseReporterConnectActivity.this, "网络重连中", Toast.LENGTH_LONG).show();
            });
        }

        @Override
        public void onReceiveEvent(ConnectSocketEvent event) {
            // Null events are dropped before posting, and handleSocketEvent checks again on the UI
            // thread.
            if (event != null) {
                runOnUiThread(() -> {
                    handleSocketEvent(event);
                });
            }
        }
    };
    /**
     * Engine results for joining and subscribing; list changes are posted to the UI thread because
     * the adapter backs a RecyclerView.
     */
    private RtcEngineEventListener mEventListener = new RtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(boolean success) {
            // CONNECTION_PASS is sent whether or not the join succeeded, and before the UI work is
            // posted.
            RtcManager.getInstance().sendRtcSocketAction("CONNECTION_PASS");
            runOnUiThread(() -> {
                if (success) {
                    RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_ON);
                    RtcManager.getInstance().stopCallingSound();
                    callStatusUi();
                    // On success the local user's list item is created if absent, filled by
                    // setLocalUserData and pushed to the adapter, and then the other users' info
                    // is requested.
                    ChatUser data = mChartUserAdapter.createDataIfNull(selfUserId);
                    setLocalUserData(data);
                    mChartUserAdapter.updateData(data, true);
                    requestUserInfoFromSocket();
                } else {
                    Toast.makeText(BaseReporterConnectActivity.this, "通话连接异常", Toast.LENGTH_SHORT).show();
                    hangUp();
                }
            });
        }

        @Override
        public void onSubscribeResult(ChatUser userData) {
            if (userData != null) {
                runOnUiThread(() -> {
                    mChartUserAdapter.updateData(userData, true);
                });
            }
        }

        @Override
        public void onUnsubscribeResult(ChatUser userData) {
            if (userData != null) {
                runOnUiThread(() -> {
                    mChartUserAdapter.updateData(userData, true);
                });
            }
        }

        @Override
        public void onError() {
            runOnUiThread(() -> {
                Toast.makeText(BaseReporterConnectActivity.this, "通话连接异常", Toast.LENGTH_SHORT).show();
                hangUp();
            });
        }

        // Poor or lost network for a user is not acted on here.
        @Override
        public void onNetworkBad(String userId) {

        }

        @Override
        public void onNetworkDisconnect(String userId) {

        }
    };
    /**
     * Remote-user and end-of-call notifications; each one changes the adapter or ends the call on
     * the UI thread.
     */
    private RtcEngineNotifyListener mEngineNotify = new RtcEngineNotifyListener() {
        @Override
        public void onEnd() {
            runOnUiThread(() -> {
                hangUp();
            });
        }

        @Override
        public void onRemoteUserAudioMuted(String userId, boolean muted) {
            runOnUiThread(() -> {
                mChartUserAdapter.updateDataAudioMute(userId, muted);
            });
        }

        @Override
        public void onRemoteUserOffLine(String userId) {
            runOnUiThread(() -> {
                mChartUserAdapter.removeData(userId, true);
            });
        }

        @Override
        public void onRemoteUserOnLine(ChatUser userData) {
            if (userData != null) {
                runOnUiThread(() -> {
                    mChartUserAdapter.updateData(userData, true);
                });
                // The user-info request is sent from the callback thread, not from inside the
                // posted block.
                requestUserInfoFromSocket();
            }
        }

        @Override
        public void onRemoteUserTrackAvailable(ChatUser userData) {
            if (userData != null) {
                // Posted through the RecyclerView rather than runOnUiThread, and the adapter is
                // set again before the item is updated.
                mUserChatRecyclerView.post(() -> {
                    mUserChatRecyclerView.setAdapter(mChartUserAdapter);
                    mChartUserAdapter.updateData(userData, true);
                });
            }
        }

        @Override
        public void onRemoteUserUnPublish(ChatUser userData) {
            if (userData != null) {
                runOnUiThread(() -> {
                    mUserChatRecyclerView.setAdapter(mChartUserAdapter);
                    mChartUserAdapter.updateData(userData, true);
                });
            }
        }

        @Override
        public void onRemoteUserVideoMuted(String userId, boolean muted) {
            runOnUiThread(() -> {
                mChartUserAdapter.updateDataVideoMute(userId, muted);
                // After the item's video flag changes, the main screen is redrawn if this user is
                // the one shown there.
                notifyMainVideoEnable(userId);
            });
        }

    };

    /**
     * Copies the launch parameters into fields; if the bundle holds no ReporterConnectParam, these
     * fields keep their defaults.
     */
    public void initBundle(Bundle bundle) {
        rtcParam = bundle.getParcelable(BUNDLE_KEY_RTC_PARAM);
        if (rtcParam != null) {
            selfUserId = rtcParam.getUserId();
            isCall = rtcParam.isCall();
            phone = rtcParam.getPhone();
            disconnectSocket = rtcParam.isDisconnectSocket();
            selfUserName = rtcParam.getUserName();
        }
    }

    /**
     * Call mode read by allInitEvent and displayOnMainScreen: 2 starts the local camera preview,
     * any other value mutes the camera track instead, and 1 always shows the cover image on the
     * main screen.
     */
    public int callType = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole call.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentView());

        // initBundle must run before the status setup below, which reads isCall and
        // disconnectSocket.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            initBundle(bundle);
        }
        // initWidget runs before the view getters, whose results are stored in the public fields
        // that the rest of this class uses.
        initWidget();
        mainPreviewContainer = getFullVideoContainer();
        mainClosePreviewContainer = getMainPreviewClose();
        mainClosePreviewAvatar = getMainPreviewHead();
        tvDisplayViewName = getDisplayViewName();
        mUserChatRecyclerView = getUserDisplayView();

        // Only an idle manager starts a new session; if a session is already past idle, its
        // status, sound and socket are left as they are.
        if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_IDLE) {

            RtcManager.getInstance().setSoundResource(getSoundRes());
            // The caller goes straight to connecting; the callee goes to answering and rings until
            // it accepts, refuses or times out.
            if (isCall) {
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
            } else {
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.ANSWER_ING);
                RtcManager.getInstance().playCallingSound(this);
            }

            if (!disconnectSocket) {
                RtcManager.getInstance().connectReporterRtcSocket(rtcParam);
            }
        }
        // callStatusUi lets the subclass draw whichever status is current now.
        callStatusUi();

        // The local flags are read back from the manager so the UI matches a session that may
        // already be running; mute, camera state and camera direction are pushed to the subclass,
        // while the speaker flag is only stored.
        isMute = RtcManager.getInstance().isAudioMute();
        onMuteChange(isMute);
        isCloseCamera = RtcManager.getInstance().isVideoMute();
        onCameraStateChange(isCloseCamera);
        isAheadCamera = RtcManager.getInstance().isAheadCamera();
        onChangeCameraDirection(isAheadCamera);
        isAudioSpeaker = RtcManager.getInstance().isAudioSpeaker();
        mGrantPermission = RtcUtil.checkPermission(this, Manifest.permission.CAMERA) &&
                RtcUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO)
                && RtcUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // From API 33 (TIRAMISU) the result is computed again with the media read permissions in
        // place of WRITE_EXTERNAL_STORAGE, and the first result is discarded.
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.TIRAMISU) {
            mGrantPermission = RtcUtil.checkPermission(this, Manifest.permission.CAMERA) &&
                    RtcUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO) &&
                    RtcUtil.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                    RtcUtil.checkPermission(this, Manifest.permission.READ_MEDIA_VIDEO) &&
                    RtcUtil.checkPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
        }

        if (mGrantPermission) {
            allInitEvent();
        } else {
            // The requested list matches the check above; the answer arrives in
            // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
            String[] permissionList = new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (version >= Build.VERSION_CODES.TIRAMISU) {
                permissionList = new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO};
            }

            ActivityCompat.requestPermissions(BaseReporterConnectActivity.this, permissionList, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Runs once permissions are granted: sets up the horizontal user list, then either starts a
     * new session or reattaches to a running one, and finally registers the listeners and shows
     * the main-screen user.
     */
    private void allInitEvent() {
        mUserChatRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.rtc_dimen_user_list_decoration)
                .color(Color.TRANSPARENT)
                .showFirstDivider().showLastDivider().build();
        mUserChatRecyclerView.addItemDecoration(itemDecoration);

        // callType must already be settled here, because the adapter is built with it.
        mChartUserAdapter = new ChartUserAdapter(callType);
        mChartUserAdapter.setOnItemClickListener(this);
        mUserChatRecyclerView.setAdapter(mChartUserAdapter);
        ChatUser displayUserData = RtcManager.getInstance().getMainScreenUserData();
        RtcChatStatus chatStatus = RtcManager.getInstance().getRtcStatus();
        // In a pending state the subclass's initData runs, the engine is created, local video is
        // previewed or muted according to callType, and the answer timer starts; only
        // CHAT_CONNECTION joins the channel now, once performAuth returns a non-null auth object.
        if (chatStatus == RtcChatStatus.ANSWER_ING ||
                chatStatus == RtcChatStatus.CALL_ING ||
                chatStatus == RtcChatStatus.CHAT_CONNECTION) {
            initData();
            RtcManager.getInstance().initRtcEngine(getApplicationContext());
            if (callType == 2) {
                RtcManager.getInstance().startPreview(this);
            } else {
                RtcManager.getInstance().muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            }
            setLocalUserData(displayUserData);
            // The timer only runs in ANSWER_ING or CALL_ING, so a caller in CHAT_CONNECTION gets
            // no timeout from it.
            startAnswerIngWaitTimer();
            if (chatStatus == RtcChatStatus.CHAT_CONNECTION) {
                performAuth(authInfo -> {
                    if (authInfo != null) {
                        RtcManager.getInstance().joinChannel(authInfo, selfUserName);
                    }
                });
            }
        } else {
            // For a running session, peers are asked for their info again and the list highlights
            // whoever is on the main screen.
            requestUserInfoFromSocket();
            mChartUserAdapter.setSelectPreviewPosition(mChartUserAdapter.indexOf(displayUserData.getUserId()));
        }
        // Listeners are registered after setup; hangUp clears the first two again.
        RtcManager.getInstance().setRtcEngineEventListener(mEventListener);
        RtcManager.getInstance().setRtcEngineNotifyListener(mEngineNotify);
        RtcManager.getInstance().setConnectRtcListener(mSocketEventListener);
        displayOnMainScreen(displayUserData);
    }

    /**
     * Moves the user's camera surface into the full-screen container, and shows the blurred head
     * cover when that user has no video or callType is 1.
     */
    private void displayOnMainScreen(ChatUser displayUserData) {
        if (displayUserData == null) {
            return;
        }
        SophonSurfaceView cameraSurfaceView = displayUserData.getCameraSurface();
        if (cameraSurfaceView != null) {
            // A View can have only one parent, so a surface still attached elsewhere is first
            // removed from its FrameLayout parent and the container is emptied; otherwise addView
            // would throw.
            ViewParent mainPreviewParent = cameraSurfaceView.getParent();
            if (mainPreviewParent != null) {
                if (mainPreviewParent instanceof FrameLayout) {
                    ((FrameLayout) mainPreviewParent).removeAllViews();
                }
                mainPreviewContainer.removeAllViews();
            }

            // The -1 values are MATCH_PARENT for width and height; with z-order on top and media
            // overlay both false, the surface sits below the window, so the cover and controls
            // draw above it.
            mainPreviewContainer.addView(cameraSurfaceView, new FrameLayout.LayoutParams(-1, -1));
            cameraSurfaceView.setZOrderOnTop(false);
            cameraSurfaceView.setZOrderMediaOverlay(false);
        }

        // Hidden first so that a user with video shows the surface; it is shown again in the
        // no-video case, with the head image loaded into the avatar.
        mainClosePreviewContainer.setVisibility(View.INVISIBLE);
        if (!displayUserData.isOpenVideoStream() || callType == 1) {
            mainClosePreviewContainer.setVisibility(View.VISIBLE);
            ImageCoverHelp.loadBlurCoverBackground(this,
                    displayUserData.getUserHead(),
                    R.drawable.rtc_ic_default_user_head,
                    drawable -> mainClosePreviewAvatar.setImageDrawable(drawable));
        }
    }

    /**
     * Hang-up events end the call no matter who sent them; media events act only when their phone
     * equals this activity's non-empty phone, and each one toggles local state only if it differs,
     * so a repeated command changes nothing.
     */
    private void handleSocketEvent(ConnectSocketEvent event) {
        if (event == null) {
            return;
        }
        String eventType = event.getEvent();
        if (TextUtils.isEmpty(eventType)) {
            return;
        }
        if (TextUtils.equals(eventType, "CAT_CONNECT") ||
                TextUtils.equals(eventType, "CONNECTION_TIMEOUT") ||
                TextUtils.equals(eventType, "CONNECTION_CLOSE")) {
            // hungUpToast must run before hangUp, because hangUp resets the status it reads to
            // CHAT_IDLE.
            hungUpToast();
            hangUp();
        } else {
            ConnectReceiveData receiveData = event.getData();
            if (receiveData == null) {
                return;
            }
            // An empty local phone never matches, so in that case all media commands are ignored.
            boolean isEqualPhone = !TextUtils.isEmpty(phone) &&
                    TextUtils.equals(phone, receiveData.getUserPhone());
            if (isEqualPhone) {
                if (TextUtils.equals(eventType, "AUDIO_ON")) {
                    if (isMute) {
                        // Toggling through the action methods also updates the engine and the
                        // list, and sends the new state back over the socket.
                        actionChangeMute();
                    }
                } else if (TextUtils.equals(eventType, "AUDIO_OFF")) {
                    if (!isMute) {
                        actionChangeMute();
                    }
                } else if (TextUtils.equals(eventType, "VIDEO_ON")) {
                    if (isCloseCamera) {
                        actionSwitchCameraOpenState();
                    }
                } else if (TextUtils.equals(eventType, "VIDEO_OFF")) {
                    if (!isCloseCamera) {
                        actionSwitchCameraOpenState();
                    }
                } else if (TextUtils.equals("GET_USER_INFO", eventType)) {
                    // user info events need no local handling
                } else if (TextUtils.equals("RETURN_USER_INFO", eventType)) {
                    // user info events need no local handling
                }
            }
        }
    }

    /**
     * Copies the adapter item's stream flags for userId into the shared main-screen record and
     * redraws, but only when that user is on the main screen; the item is created if absent.
     */
    private void notifyMainVideoEnable(String userId) {
        ChatUser mainScreenUser = RtcManager.getInstance().getMainScreenUserData();
        ChatUser changeUser = mChartUserAdapter.createDataIfNull(userId);
        if (TextUtils.equals(userId, mainScreenUser.getUserId())) {
            mainScreenUser.setOpenVoiceStream(changeUser.isOpenVoiceStream());
            mainScreenUser.setOpenVideoStream(changeUser.isOpenVideoStream());
            displayOnMainScreen(mainScreenUser);
        }
    }

    public abstract FrameLayout getFullVideoContainer();

    public abstract void initData();

    public abstract void onCameraStateChange(boolean isCloseCamera);

    public abstract TextView getDisplayViewName();

    public abstract ImageView getMainPreviewHead();

    public abstract RecyclerView getUserDisplayView();

    public abstract RelativeLayout getMainPreviewClose();


    public abstract int getContentView();

    public abstract void initWidget();

    public abstract void callStatusUi();

    public abstract void onChangeCameraDirection(boolean isAheadCamera);

    public abstract int[] getSoundRes();

    public abstract void performAuth(AuthCallback mAuthCallback);

    public abstract void onMuteChange(boolean isMute);

    public abstract void onSwitchAudio(boolean isAudioSpeaker);

    /**
     * Asks the other side over the socket for user info; replies get no local handling.
     */
    private void requestUserInfoFromSocket() {
        RtcManager.getInstance().sendRtcSocketAction("GET_USER_INFO");
    }

    /**
     * 更新本地用户信息
     *
     * @param owner ChatUser
     */
    private void setLocalUserData(ChatUser owner) {
        // The record gets a fixed display name, the engine's video canvas view as its surface when
        // a canvas exists, and stream flags that are the inverse of the local flags, so isMute
        // false and isCloseCamera true give voice on and video off.
        owner.setUserId(selfUserId);
        owner.setUserName("我");
        if (RtcManager.getInstance().getVideoCanvas() != null) {
            owner.setCameraSurface((SophonSurfaceView) RtcManager.getInstance().getVideoCanvas().view);
        }
        owner.setOpenVoiceStream(!isMute);
        owner.setOpenVideoStream(!isCloseCamera);
    }


    /**
     * 接听等待开始计时器
     */
    private void startAnswerIngWaitTimer() {
        // Starts only while answering or calling. With an initial delay of 0 and a 30 s period,
        // ticks fall at 0, 30 and 60 s, so tick 3 sends CONNECTION_TIMEOUT and hangs up about 60 s
        // after the start.
        RtcChatStatus chatStatus = RtcManager.getInstance().getRtcStatus();
        if (chatStatus == RtcChatStatus.ANSWER_ING ||
                chatStatus == RtcChatStatus.CALL_ING) {
            if (answerExecutor == null) {
                answerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-answer"));
            }
            // The executor thread only posts; the counter and the hang-up run on the UI thread.
            answerExecutor.scheduleAtFixedRate(() -> {
                runOnUiThread(() -> {
                    waitTimeCount++;
                    if (waitTimeCount == 3) {
                        RtcManager.getInstance().sendRtcSocketAction("CONNECTION_TIMEOUT");
                        hungUpToast();
                        hangUp();
                    } else if (waitTimeCount > 3) {
                        stopAnswerWaitTimer();
                    }
                });
            }, 0, CALL_WAIT_TIME_DURATION, TimeUnit.SECONDS);
        }
    }

    /**
     * Shutting down stops further periodic runs, and clearing the field lets a later start build a
     * new executor.
     */
    private void stopAnswerWaitTimer() {
        if (answerExecutor != null && !answerExecutor.isShutdown()) {
            answerExecutor.shutdown();
            answerExecutor = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping the item already on the main screen does nothing. Otherwise the shared
        // main-screen record takes over the tapped user's fields and surface, and the previous
        // main user's surface goes back to that user's list item.
        int selectPreviewPosition = mChartUserAdapter.getSelectPreviewPosition();
        if (selectPreviewPosition == position) {
            return;
        }
        ChatUser selectUser = mChartUserAdapter.getUserData(position);
        if (selectUser != null) {
            ChatUser mainChatUser = RtcManager.getInstance().getMainScreenUserData();
            // The old main user's item is created if absent, so its surface is kept in the list.
            ChatUser mainScreenItemNull = mChartUserAdapter.createDataIfNull(mainChatUser.getUserId());
            mainScreenItemNull.setCameraSurface(mainChatUser.getCameraSurface());
            mainChatUser.setOpenVideoStream(selectUser.isOpenVideoStream());
            mainChatUser.setOpenVoiceStream(selectUser.isOpenVoiceStream());
            mainChatUser.setUserHead(selectUser.getUserHead());
            mainChatUser.setUserId(selectUser.getUserId());
            mainChatUser.setUserName(selectUser.getUserName());
            mainChatUser.setCameraSurface(selectUser.getCameraSurface());
            displayOnMainScreen(mainChatUser);

            // The tapped item drops its surface, which now sits in the main container, so only the
            // main-screen record refers to it.
            selectUser.setCameraSurface(null);
            tvDisplayViewName.setText(selectUser.getUserName());
        }
        // The selection moves even when the tapped position has no user data, and a full refresh
        // redraws both the old and the new selection.
        mChartUserAdapter.setSelectPreviewPosition(position);
        mChartUserAdapter.notifyDataSetChanged();
    }

    /**
     * The status is set to connecting and the timeout stopped before authentication, so the timer
     * cannot hang up while the join runs; the join result arrives in onJoinChannelResult, and a
     * null auth result joins nothing.
     */
    public void actionAcceptCall() {
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        stopAnswerWaitTimer();
        RtcManager.getInstance().stopCallingSound();
        performAuth(authInfo -> {
            if (authInfo != null) {
                RtcManager.getInstance().joinChannel(authInfo, selfUserName);
            }
        });
    }

    public void actionChangeCameraDirection() {
        // Switching is refused while the camera is closed.
        if (isCloseCamera) {
            Toast.makeText(this, "摄像头已关闭", Toast.LENGTH_SHORT).show();
            return;
        }
        isAheadCamera = !isAheadCamera;
        onChangeCameraDirection(isAheadCamera);
        RtcManager.getInstance().switchCamera();
    }

    /**
     * Flips mute and applies it to the subclass UI, the engine, the local list item and, when self
     * is on the main screen, the shared record, then reports AUDIO_OFF or AUDIO_ON.
     */
    public void actionChangeMute() {
        isMute = !isMute;
        onMuteChange(isMute);
        RtcManager.getInstance().muteLocalMic(isMute);
        if (mChartUserAdapter != null) {
            mChartUserAdapter.updateDataAudioMute(selfUserId, isMute);
        }
        ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        if (TextUtils.equals(mainScreenUserData.getUserId(), selfUserId)) {
            mainScreenUserData.setOpenVoiceStream(!isMute);
        }
        RtcManager.getInstance().sendRtcSocketAction(isMute ? "AUDIO_OFF" : "AUDIO_ON");
    }

    public void actionHangUp() {
        // Ending by the user sends CAT_CONNECT and CLIENT_HANG_UP through the manager's two send
        // methods before the local teardown.
        RtcManager.getInstance().sendRtcSocketAction("CAT_CONNECT");
        RtcManager.getInstance().sendZeroSocketAction("CLIENT_HANG_UP");
        hangUp();
    }

    public void actionRefuseAnswer() {
        // Declining sends CONNECTION_REJECT instead of the hang-up actions.
        RtcManager.getInstance().sendRtcSocketAction("CONNECTION_REJECT");
        hangUp();
    }

    /**
     * The local flag and the manager's route are toggled separately, so they stay matched only
     * because onCreate read the flag from the manager.
     */
    public void actionSwitchAudio() {
        isAudioSpeaker = !isAudioSpeaker;
        onSwitchAudio(isAudioSpeaker);
        RtcManager.getInstance().switchAudio();
    }

    public void actionSwitchCameraOpenState() {
        // Closing stops publishing, mutes the camera track and stops the preview; opening undoes
        // each of these steps.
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
        // The list and the main screen are updated only once allInitEvent has built the adapter.
        if (mChartUserAdapter != null) {
            mChartUserAdapter.updateDataVideoMute(selfUserId, isCloseCamera);
            notifyMainVideoEnable(selfUserId);
        }
        RtcManager.getInstance().sendRtcSocketAction(isCloseCamera ? "VIDEO_OFF" : "VIDEO_ON");
    }

    /**
     * Teardown order: the timer stops, the status becomes CHAT_OFF so callStatusUi shows the end
     * state, the list is cleared, and then the status returns to CHAT_IDLE so the next onCreate
     * starts a fresh session.
     */
    public void hangUp() {
        stopAnswerWaitTimer();
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_OFF);
        callStatusUi();
        if (mChartUserAdapter != null) {
            mChartUserAdapter.setList(new ArrayList<>());
        }
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_IDLE);
        RtcManager.getInstance().stopCallingSound();
        RtcManager.getInstance().playHangUpSound(this);
        // Listeners are cleared so engine callbacks no longer reach this finishing activity.
        RtcManager.getInstance().setRtcEngineEventListener(null);
        RtcManager.getInstance().setRtcEngineNotifyListener(null);
        // Engine release and finish run 100 ms later through a Handler on the calling thread's
        // looper; the callers in this class call hangUp on the UI thread.
        new Handler().postDelayed(() -> {
            RtcManager.getInstance().releaseAll();
            finish();
        }, 100);
    }


    /**
     * Chooses the ending message from the current status; in CHAT_CONNECTION or any other status
     * no toast appears.
     */
    public void hungUpToast() {
        RtcChatStatus chatStatus = RtcManager.getInstance().getRtcStatus();
        if (chatStatus == RtcChatStatus.ANSWER_ING) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (chatStatus == RtcChatStatus.CHAT_ON) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (chatStatus == RtcChatStatus.CALL_ING) {
            Toast.makeText(this, getString(R.string.rtc_string_multi_chat_reject), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic task so that its ticks no longer run after the activity is destroyed.
        stopAnswerWaitTimer();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request returns empty arrays: neither a grant nor a denial.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // The name of each denied permission is followed by 和, and the last character is cut
            // below, so denying A and B gives A和B in the dialog text.
            StringBuilder nameBuilder = new StringBuilder();
            boolean isDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    nameBuilder.append(RtcUtil.getPermissionName(permissions[i]));
                    nameBuilder.append("和");
                    isDenied = true;
                }
            }
            if (isDenied) {

                // Any denial shows a dialog, and both buttons end the call through
                // actionRefuseAnswer; the confirm button first opens this app's system settings
                // page.
                RtcCommonDialog rtcCommonDialog = RtcCommonDialog.newBuilder(this)
                        .setTitle(R.string.rtc_string_apply_permission)
                        .setContent(getString(R.string.rtc_string_apply_content, nameBuilder.toString().substring(0, nameBuilder.length() - 1)))
                        .setConfirm(R.string.rtc_string_apply_confirm).setOnDialogClickListener(new RtcCommonDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onCancelClick() {
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onContentInput(String inputContent) {

                            }
                        }).build();
                rtcCommonDialog.show();
            } else {
                // All permissions granted, so the setup that onCreate deferred continues here.
                allInitEvent();
            }
        }
    }
}
