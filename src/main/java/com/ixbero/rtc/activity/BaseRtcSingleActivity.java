/*
 * Subclasses supply the layout, the two video containers, the ring sounds, authentication and the
 * UI reactions, and this class drives the call through RtcManager's status. onCreate starts the
 * socket and the ringing only when the manager is idle, then copies the manager's mute, camera and
 * direction state into the UI. allInitEvent runs once the permissions are granted and starts the
 * engine, the preview and the ring timer. The engine, notify and socket callbacks are handed to
 * the UI thread with runOnUiThread, except the remote audio mute, which only sets a flag. Every
 * way out of a call goes through hangUp, which sets the status back to idle and finishes after a
 * short delay.
 */
package com.ixbero.rtc.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alivc.rtc.AliRtcEngine;
import com.ixbero.reporterconnect.socket.ConnectSocketEvent;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcEngineEventListener;
import com.ixbero.rtc.manager.RtcEngineNotifyListener;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;
import com.ixbero.rtc.util.RtcUtil;
import com.ixbero.rtc.util.UserIdGenerator;
import com.ixbero.rtc.view.FingerMoveViewContainer;
import com.ixbero.rtc.view.chat.ChatUser;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.sdk.SophonSurfaceView;

import util.NamedThreadFactory;

/**
 * Base screen of a one-to-one call, calling or called. One side fills the screen and the other the
 * small window that the finger moves; a tap on the small window swaps them. The caller joins the
 * room at once and rings until the other side's CONNECTION_PASS; the called side rings until it
 * accepts. As in BaseRtcMultiActivity the call itself lives in RtcManager, so a reopened screen
 * picks it up.
 */
public abstract class BaseRtcSingleActivity extends AppCompatActivity {

    /**
     * Request code of the audio and camera request; onRequestPermissionsResult ignores results for
     * any other code.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    /** Seconds between the ticks of the ring timer; the third tick ends an unanswered call. */
    public static final int CALL_WAIT_TIME_DURATION = 30;

    /**
     * Read from the intent by initBundle; null when the intent carries no param, and then the
     * fields below keep their defaults.
     */
    public RtcParam rtcParam;
    public String selfUserId;
    public String selfUserName;
    public String roomId;
    /**
     * The other side's id, taken from the param's call id and passed to the socket connection as
     * the host.
     */
    public String hostId;
    /**
     * The intent's boolean extra overrides the param's value.
     */
    public boolean isCall;
    /**
     * 2 starts the camera preview; any other value starts with the local camera muted.
     */
    public int callType;
    public boolean isMute;
    public boolean isCloseCamera;
    public boolean isAheadCamera;

    /**
     * The other side: its id, name and head come from the param, and its surface and stream flags
     * come from engine and socket events.
     */
    private final ChatUser remoteUser = new ChatUser();
    /**
     * False puts the remote side on the main screen, so it fills the screen until the first tap.
     */
    private boolean selfOnMainScreen;
    /**
     * Non-null only while the ring timer runs; start and stop test it so that only one timer
     * exists.
     */
    private ScheduledThreadPoolExecutor answerExecutor;
    /**
     * Counts ring-timer ticks over the activity's life; hungUpToast reads it to tell a timeout
     * from a rejection.
     */
    private int waitTimeCount;

    public abstract int getContentView();

    public abstract void initWidget();

    public abstract void initData();

    public abstract FrameLayout getFullVideoContainer();

    public abstract FingerMoveViewContainer getUserDisplayView();

    public abstract int[] getSoundRes();

    public abstract void callStatusUi();

    public abstract void performAuth(AuthCallback callback);

    public abstract void onMuteChange(boolean isMute);

    public abstract void onCameraStateChange(boolean isCloseCamera);

    public abstract void onChangeCameraDirection(boolean isAheadCamera);

    /** Shows the user's cover in the main screen or the small window while their video is off. */
    public abstract void convertVideoOff(ChatUser user, boolean isMoveContainer);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentView());
        // Without extras the call fields keep their defaults: isCall is false and the ids are
        // null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            initBundle(getIntent().getExtras());
        }
        initWidget();
        // The small window also acts as the swap button.
        getUserDisplayView().setOnClickListener(v -> onClick(v));

        RtcManager manager = RtcManager.getInstance();
        // Only an idle manager starts a new call; a screen reopened during a call skips the socket
        // connect and the ringing and only attaches its listener again.
        if (manager.getRtcStatus() == RtcChatStatus.CHAT_IDLE) {
            manager.setSoundResource(getSoundRes());
            // This status steers what follows: allInitEvent authenticates only in CALL_ING, and
            // handleSocketEvent puts the caller on air only in CALL_ING.
            manager.setRtcStatus(isCall ? RtcChatStatus.CALL_ING : RtcChatStatus.ANSWER_ING);
            // The socket user id comes from selfUserId through UserIdGenerator and is not used as
            // it is.
            manager.connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserId), hostId);
            manager.playCallingSound(this);
        }
        // Set on every create, so the newest screen receives the socket events.
        manager.setRtcSocketEventListener(socketEventListener);
        callStatusUi();

        // The UI state follows the manager, so a reopened screen shows the mute, camera and
        // direction already in effect.
        isMute = manager.isAudioMute();
        onMuteChange(isMute);
        isCloseCamera = manager.isVideoMute();
        onCameraStateChange(isCloseCamera);
        isAheadCamera = manager.isAheadCamera();
        onChangeCameraDirection(isAheadCamera);

        // From Android 13 the storage permission is not requested; on earlier versions it is asked
        // for along with audio and camera.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            // &= checks every permission, and one missing permission requests the whole set again.
            granted &= RtcUtil.checkPermission(this, permission);
        }
        if (granted) {
            allInitEvent();
        } else {
            // Until the user answers, there is no engine, no timer and no engine listeners;
            // onRequestPermissionsResult carries on from here.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    public void initBundle(Bundle extras) {
        // The key belongs to VideoChatMultiActivity, so both screens read the param under the same
        // key.
        rtcParam = (RtcParam) extras.getSerializable(VideoChatMultiActivity.BUNDLE_KEY_RTC_PARAM);
        if (rtcParam != null) {
            selfUserId = rtcParam.getUserId();
            selfUserName = rtcParam.getUserName();
            roomId = rtcParam.getRoomId();
            hostId = rtcParam.getCallId();
            callType = rtcParam.getCallType();
            remoteUser.setUserId(rtcParam.getCallId());
            remoteUser.setUserName(rtcParam.getCallName());
            remoteUser.setUserHead(rtcParam.getCallHead());
            isCall = rtcParam.isCall();
        }
        // Overrides isCall even when the param is null; without the extra it keeps the param's
        // value, or false.
        isCall = extras.getBoolean(VideoChatSingleActivity.BUNDLE_KEY_RTC_CHAT_TYPE, isCall);
    }

    private void allInitEvent() {
        RtcManager manager = RtcManager.getInstance();
        RtcChatStatus status = manager.getRtcStatus();
        // A call already in CHAT_ON keeps its engine as it is when the screen reopens: only the
        // listeners are attached again and the users laid out.
        if (status == RtcChatStatus.ANSWER_ING || status == RtcChatStatus.CALL_ING || status == RtcChatStatus.CHAT_CONNECTION) {
            initData();
            manager.initRtcEngine(getApplicationContext());
            // Any callType other than 2 starts with the local camera muted and tells the subclass
            // it is closed.
            if (callType == 2) {
                manager.startPreview(this);
            } else {
                manager.muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                isCloseCamera = true;
                onCameraStateChange(true);
            }
            // Both sides start the timer; the caller authenticates at once, and the called side
            // waits for actionAcceptCall.
            startAnswerWaitTimer();
            if (status == RtcChatStatus.CALL_ING) {
                // Only the caller joins now; the authentication result arrives in joinChannel.
                performAuth(this::joinChannel);
            }
        }
        manager.setRtcEngineEventListener(eventListener);
        manager.setRtcEngineNotifyListener(notifyListener);
        showUsers();
    }

    private void joinChannel(com.alivc.rtc.AliRtcAuthInfo authInfo) {
        // A null auth info means authentication failed, and the failure is handled on the UI
        // thread.
        if (authInfo == null) {
            runOnUiThread(this::connectionFailed);
            return;
        }
        // Falls back to the auth info's user id when the intent gave none.
        if (selfUserId == null) {
            selfUserId = authInfo.getUserId();
        }
        // The result arrives in eventListener.onJoinChannelResult.
        RtcManager.getInstance().joinChannel(authInfo, selfUserName);
    }

    /** The local user as the engine has them now. */
    private ChatUser selfUser() {
        ChatUser self = new ChatUser();
        self.setUserId(selfUserId);
        // The local label is always this fixed text, and the flags mirror this screen's mute and
        // camera fields.
        self.setUserName("我");
        self.setOpenVoiceStream(!isMute);
        self.setOpenVideoStream(!isCloseCamera);
        // Without a video canvas the local user has no surface, and its container only gets the
        // convertVideoOff call.
        if (RtcManager.getInstance().getVideoCanvas() != null) {
            self.setCameraSurface((SophonSurfaceView) RtcManager.getInstance().getVideoCanvas().view);
        }
        return self;
    }

    /** Puts one side on the main screen and the other in the small window. */
    private void showUsers() {
        // Built anew on every call, so it reflects the current mute and camera flags.
        ChatUser self = selfUser();
        ChatUser main = selfOnMainScreen ? self : remoteUser;
        ChatUser small = selfOnMainScreen ? remoteUser : self;
        showVideo(getFullVideoContainer(), main, false);
        showVideo(getUserDisplayView(), small, true);
    }

    private void showVideo(FrameLayout container, ChatUser user, boolean isMoveContainer) {
        SophonSurfaceView surface = user.getCameraSurface();
        // A surface already in the target container is left alone; otherwise it is first taken
        // from its old parent, since a view can have only one parent.
        if (surface != null && surface.getParent() != container) {
            ViewParent parent = surface.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(surface);
            }
            // Index 0 puts the surface below the container's other children.
            container.addView(surface, 0, new FrameLayout.LayoutParams(-1, -1));
            // The small window's surface is marked as a media overlay, so it draws above the
            // full-screen surface.
            surface.setZOrderMediaOverlay(isMoveContainer);
        }
        // Called for every user, so the subclass can show or hide the cover to match the video
        // flag.
        convertVideoOff(user, isMoveContainer);
    }

    /** A tap on the small window swaps it with the main screen. */
    public void onClick(View v) {
        if (v == getUserDisplayView()) {
            ChatUser self = selfUser();
            SophonSurfaceView selfSurface = self.getCameraSurface();
            SophonSurfaceView remoteSurface = remoteUser.getCameraSurface();
            // Both surfaces are detached first, so neither container holds two surfaces at once
            // during the swap.
            if (selfSurface != null && selfSurface.getParent() instanceof ViewGroup) {
                ((ViewGroup) selfSurface.getParent()).removeView(selfSurface);
            }
            if (remoteSurface != null && remoteSurface.getParent() instanceof ViewGroup) {
                ((ViewGroup) remoteSurface.getParent()).removeView(remoteSurface);
            }
            // Flipping the flag is the only state change; showUsers does the rest.
            selfOnMainScreen = !selfOnMainScreen;
            showUsers();
        }
    }

    private final RtcEngineEventListener eventListener = new RtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(boolean success) {
            // Handled on the UI thread because the handling changes views and shows toasts.
            runOnUiThread(() -> {
                if (!success) {
                    connectionFailed();
                } else if (!isCall) {
                    RtcManager.getInstance().sendRtcSocketAction("CONNECTION_PASS");
                    chatOn();
                }
            });
        }

        @Override
        public void onError() {
            runOnUiThread(() -> connectionFailed());
        }
    };

    private final RtcEngineNotifyListener notifyListener = new RtcEngineNotifyListener() {
        @Override
        public void onRemoteUserOffLine(String uid) {
            // Any remote user going offline ends this one-to-one call.
            runOnUiThread(() -> hangUp());
        }

        @Override
        public void onRemoteUserTrackAvailable(ChatUser data) {
            // Keeps this screen's remoteUser and copies only the surface and the video flag into
            // it, so the id, name and head stay as the param gave them.
            if (data != null) {
                runOnUiThread(() -> {
                    remoteUser.setCameraSurface(data.getCameraSurface());
                    remoteUser.setOpenVideoStream(data.isOpenVideoStream());
                    showUsers();
                });
            }
        }

        @Override
        public void onRemoteUserVideoMuted(String uid, boolean isMute) {
            runOnUiThread(() -> {
                remoteUser.setOpenVideoStream(!isMute);
                showUsers();
            });
        }

        @Override
        public void onRemoteUserAudioMuted(String uid, boolean isMute) {
            // Only the flag changes, on the callback's thread and without a new layout.
            remoteUser.setOpenVoiceStream(!isMute);
        }

        @Override
        public void onEnd() {
            runOnUiThread(() -> hangUp());
        }
    };

    private final SocketEventListener socketEventListener = new SocketEventListener() {
        @Override
        public void onReceiveEvent(ReceiveEvent event) {
            if (event != null) {
                // Only the event name is passed on.
                runOnUiThread(() -> handleSocketEvent(event.getEvent()));
            }
        }

        @Override
        public void onReceiveConnect(ConnectSocketEvent event) {
        }

        @Override
        public void onConnectRetry() {
            runOnUiThread(() -> Toast.makeText(BaseRtcSingleActivity.this, "网络重连中", Toast.LENGTH_LONG).show());
        }

        @Override
        public void onClose(int code) {
            // Only close code 1001 ends the call; other codes are ignored.
            if (code == 1001) {
                runOnUiThread(() -> {
                    Toast.makeText(BaseRtcSingleActivity.this, "网络中断", Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }
    };

    private void handleSocketEvent(String action) {
        if (TextUtils.equals(action, "CONNECTION_PASS")) {
            // Only a caller waiting in CALL_ING goes on air; a repeated or late CONNECTION_PASS is
            // ignored.
            if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CALL_ING) {
                chatOn();
            }
        } else if (TextUtils.equals(action, "CONNECTION_REJECT") || TextUtils.equals(action, "CAT_CONNECT")
                || TextUtils.equals(action, "CONNECTION_TIMEOUT")) {
            // The toast is chosen from the status before hangUp changes it, so these two calls
            // must stay in this order.
            hungUpToast();
            hangUp();
        } else if (TextUtils.equals(action, "AUDIO_ON_APP") || TextUtils.equals(action, "AUDIO_OFF_APP")) {
            // Only the remote audio flag changes, with no new layout, unlike the video events.
            remoteUser.setOpenVoiceStream(TextUtils.equals(action, "AUDIO_ON_APP"));
        } else if (TextUtils.equals(action, "VIDEO_ON_APP") || TextUtils.equals(action, "VIDEO_OFF_APP")) {
            remoteUser.setOpenVideoStream(TextUtils.equals(action, "VIDEO_ON_APP"));
            showUsers();
        }
    }

    private void connectionFailed() {
        Toast.makeText(this, "通话连接异常", Toast.LENGTH_SHORT).show();
        hangUp();
    }

    /**
     * Both sides reach this point: the caller through the socket's CONNECTION_PASS, and the called
     * side through its join result.
     */
    private void chatOn() {
        stopAnswerWaitTimer();
        RtcManager.getInstance().stopCallingSound();
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_ON);
        callStatusUi();
    }

    private void startAnswerWaitTimer() {
        // A second start is ignored while a timer runs.
        if (answerExecutor != null) {
            return;
        }
        answerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-single-answer"));
        // The first tick runs at once, so the ticks fall at 0, 30 and 60 s and the third ends the
        // call after 60 s, not 90.
        answerExecutor.scheduleAtFixedRate(() -> runOnUiThread(() -> {
            waitTimeCount++;
            if (waitTimeCount == 3) {
                // Tells the other side of the timeout before ending this side of the call.
                RtcManager.getInstance().sendRtcSocketAction("CONNECTION_TIMEOUT");
                hungUpToast();
                hangUp();
            }
        }), 0, CALL_WAIT_TIME_DURATION, TimeUnit.SECONDS);
    }

    private void stopAnswerWaitTimer() {
        if (answerExecutor != null) {
            // shutdownNow stops further ticks, but a tick already posted to the UI thread can
            // still run.
            answerExecutor.shutdownNow();
            answerExecutor = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the timer stops here; the call is not ended, so RtcManager keeps it for a reopened
        // screen.
        stopAnswerWaitTimer();
        super.onDestroy();
    }

    public void hungUpToast() {
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        // The status at the time of the call picks the text: while answering or on air it says the
        // other side hung up, while calling it says no response after three ticks and a rejection
        // otherwise, and any other status shows nothing.
        if (status == RtcChatStatus.ANSWER_ING || status == RtcChatStatus.CHAT_ON) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (status == RtcChatStatus.CALL_ING) {
            Toast.makeText(this, getString(waitTimeCount >= 3 ? R.string.rtc_string_multi_chat_no_response
                    : R.string.rtc_string_multi_chat_reject), Toast.LENGTH_SHORT).show();
        }
    }

    /** The called side answers: it stops ringing, authenticates and joins the room. */
    public void actionAcceptCall() {
        // CHAT_CONNECTION marks a call that is answered but not yet joined; the join result then
        // sends CONNECTION_PASS.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        stopAnswerWaitTimer();
        RtcManager.getInstance().stopCallingSound();
        performAuth(this::joinChannel);
    }

    public void actionRefuseAnswer() {
        RtcManager.getInstance().sendRtcSocketAction("CONNECTION_REJECT");
        hangUp();
    }

    public void actionHangUp() {
        RtcManager.getInstance().sendRtcSocketAction("CAT_CONNECT");
        hangUp();
    }

    public void actionChangeCameraDirection() {
        // A closed camera cannot be switched, and the direction flag stays as it is.
        if (isCloseCamera) {
            Toast.makeText(this, "摄像头已关闭", Toast.LENGTH_SHORT).show();
            return;
        }
        isAheadCamera = !isAheadCamera;
        onChangeCameraDirection(isAheadCamera);
        RtcManager.getInstance().switchCamera();
    }

    public void actionChangeMute() {
        isMute = !isMute;
        onMuteChange(isMute);
        RtcManager.getInstance().muteLocalMic(isMute);
        // The mute is also sent over the socket, so the other side learns of it there as well as
        // from the engine.
        RtcManager.getInstance().sendRtcSocketAction(isMute ? "AUDIO_OFF_APP" : "AUDIO_ON_APP");
    }

    public void actionSwitchCameraOpenState() {
        isCloseCamera = !isCloseCamera;
        RtcManager manager = RtcManager.getInstance();
        // Publishing and muting are both updated, and the preview is stopped or started, before
        // the UI and the socket hear of the change.
        manager.configLocalCameraPublish(!isCloseCamera);
        manager.muteLocalCamera(isCloseCamera, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        if (isCloseCamera) {
            manager.stopPreview();
        } else {
            manager.startPreview(this);
        }
        onCameraStateChange(isCloseCamera);
        showUsers();
        manager.sendRtcSocketAction(isCloseCamera ? "VIDEO_OFF_APP" : "VIDEO_ON_APP");
    }

    public void hangUp() {
        stopAnswerWaitTimer();
        RtcManager manager = RtcManager.getInstance();
        // CHAT_OFF is set only while callStatusUi draws the ended state; the status then goes back
        // to CHAT_IDLE, so a new call can start.
        manager.setRtcStatus(RtcChatStatus.CHAT_OFF);
        callStatusUi();
        manager.setRtcStatus(RtcChatStatus.CHAT_IDLE);
        manager.stopCallingSound();
        manager.playHangUpSound(this);
        // The listeners are removed before the release, so engine callbacks no longer reach this
        // finishing screen.
        manager.setRtcEngineEventListener(null);
        manager.setRtcEngineNotifyListener(null);
        // releaseAll and finish run 100 ms later on this thread's looper, after the hang-up sound
        // has been started.
        new Handler().postDelayed(() -> {
            manager.releaseAll();
            finish();
        }, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request returns empty arrays: neither a grant nor a denial.
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // Any result other than 0, the granted value, refuses the call: it sends CONNECTION_REJECT
        // and hangs up, on the calling side too.
        for (int result : grantResults) {
            if (result != 0) {
                Toast.makeText(this, R.string.rtc_string_apply_permission, Toast.LENGTH_SHORT).show();
                actionRefuseAnswer();
                return;
            }
        }
        // Every permission was granted, so the start-up held back in onCreate runs now.
        allInitEvent();
    }
}
