/*
 * Holds one call's state in a single instance, so screens come and go while the call runs on. A
 * screen registers its listeners through the setters and then opens sockets or the engine. Each
 * connect method attaches whichever listener is already stored, and each setter also attaches to a
 * socket that is already open, so the two can happen in either order. Engine callbacks are wrapped
 * so that each one reaches the current screen listener, if one is set. A status change to CHAT_ON
 * starts a one-second clock on its own thread, and releaseAll returns every field to its starting
 * value.
 */
package com.ixbero.rtc.manager;

import android.content.Context;
import android.media.MediaPlayer;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.ixbero.reporterconnect.ReporterConnectClient;
import com.ixbero.reporterconnect.ReporterConnectParam;
import com.ixbero.reporterconnect.net.ConnectWebSocket;
import com.ixbero.reporterconnect.socket.ConnectSocketEventListener;
import com.ixbero.rtc.net.socket.OkWebSocket;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.SocketHandler;
import com.ixbero.rtc.net.socket.ZeroWebSocket;
import com.ixbero.rtc.view.chat.ChatUser;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.sdk.SophonSurfaceView;

import util.NamedThreadFactory;

/**
 * The one call of the app, kept apart from its screens so that a recreated or reopened screen finds
 * it again: its phase, the local mic, camera and speaker switches, the call room's socket (and
 * room 0's, where an outgoing call waits for its room), the RTC engine, the user on the main
 * screen, the ring sounds and the seconds since the call was answered.
 */
public final class RtcManager {

    /** Told the seconds of the call, once a second while it is on. */
    public interface OnCallingTimeListener {
        void onCallingTime(long seconds);
    }

    private static final RtcManager INSTANCE = new RtcManager();

    /**
     * Set directly by callers through setRtcStatus. Only releaseAll puts it back to CHAT_IDLE
     * without going through that method.
     */
    private RtcChatStatus rtcStatus = RtcChatStatus.CHAT_IDLE;
    /**
     * The local switches are kept here rather than in a screen, so a reopened screen can show
     * them. Every toggle updates its flag even when no engine exists yet.
     */
    private boolean audioMute;
    private boolean videoMute;
    private boolean aheadCamera = true;
    private boolean audioSpeaker = true;

    private AliRtcEngine engine;
    private AliRtcEngine.AliVideoCanvas videoCanvas;
    /**
     * Handed out by reference, so whatever a screen writes into it is kept until releaseAll swaps
     * in a fresh object.
     */
    private ChatUser mainScreenUser = new ChatUser();

    private SocketHandler rtcSocket;
    private SocketHandler zeroSocket;
    /**
     * Kept even while no socket is open, so the next connect method can attach them to the socket
     * it creates.
     */
    private SocketEventListener rtcSocketEventListener;
    private SocketEventListener zeroSocketEventListener;
    private ConnectSocketEventListener connectRtcListener;
    private RtcEngineEventListener rtcEngineEventListener;
    private RtcEngineNotifyListener rtcEngineNotifyListener;

    private int[] soundRes;
    private MediaPlayer callingPlayer;

    /**
     * Guarded by this object's lock, because the timer thread increments it while other threads
     * read or reset it.
     */
    private long callingTime;
    private OnCallingTimeListener callingTimeListener;
    private ScheduledThreadPoolExecutor callingTimer;

    private RtcManager() {
    }

    public static RtcManager getInstance() {
        return INSTANCE;
    }

    public RtcChatStatus getRtcStatus() {
        return rtcStatus;
    }

    /** CHAT_ON starts the call's clock; CHAT_OFF and CHAT_IDLE stop it. */
    public void setRtcStatus(RtcChatStatus status) {
        rtcStatus = status;
        // Any other status, such as CHAT_ERROR or CHAT_CONNECTION, leaves the clock running or
        // stopped as it was.
        if (status == RtcChatStatus.CHAT_ON) {
            startCallingTimer();
        } else if (status == RtcChatStatus.CHAT_OFF || status == RtcChatStatus.CHAT_IDLE) {
            stopCallingTimer();
        }
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    public boolean isAheadCamera() {
        return aheadCamera;
    }

    public boolean isAudioSpeaker() {
        return audioSpeaker;
    }

    public ChatUser getMainScreenUserData() {
        return mainScreenUser;
    }

    public AliRtcEngine.AliVideoCanvas getVideoCanvas() {
        return videoCanvas;
    }

    // ---- sockets

    /** Opens the call room's socket of a multi-party call. */
    public void connectRtcSocket(String roomId, String userId, String hostId) {
        // Any earlier room socket is closed first, so at most one room socket exists and an old
        // one is not left open.
        closeRtcSocket();
        rtcSocket = new OkWebSocket(roomId, hostId, userId);
        rtcSocket.registerSocketCallback(rtcSocketEventListener);
        // For example, room "12" and user "u7" give baseUrl + "/ws/rtc/12/u7".
        rtcSocket.connect(RtcClientOverallSetting.getInstance().getSocketUrl(roomId, userId));
    }

    /** Opens the socket of a reporter connection, at the host that the connection came with. */
    public void connectReporterRtcSocket(ReporterConnectParam param) {
        closeRtcSocket();
        rtcSocket = new ConnectWebSocket(param);
        rtcSocket.registerConnectCallback(connectRtcListener);
        String host = ReporterConnectClient.getSocketHost();
        // With no param the bare socket host is used; otherwise the record id is appended as one
        // more path segment.
        rtcSocket.connect(param == null ? host : host + "/" + param.getRecordId());
    }

    /** Opens room 0's socket, where an outgoing call waits to be handed its room. */
    public void connectZeroSocket(String userId, String tenantId) {
        closeZeroSocket();
        zeroSocket = new ZeroWebSocket(userId, tenantId);
        zeroSocket.registerSocketCallback(zeroSocketEventListener);
        // Always connects to room "0", so the URL ends in "/ws/rtc/0/" followed by the user id.
        zeroSocket.connect(RtcClientOverallSetting.getInstance().getSocketUrl("0", userId));
    }

    public void setRtcSocketEventListener(SocketEventListener listener) {
        rtcSocketEventListener = listener;
        // Re-registering on a live socket lets a recreated screen take over its events without
        // reconnecting.
        if (rtcSocket != null) {
            rtcSocket.registerSocketCallback(listener);
        }
    }

    public void setConnectRtcListener(ConnectSocketEventListener listener) {
        connectRtcListener = listener;
        if (rtcSocket != null) {
            rtcSocket.registerConnectCallback(listener);
        }
    }

    public void setZeroSocketEventListener(SocketEventListener listener) {
        zeroSocketEventListener = listener;
        if (zeroSocket != null) {
            zeroSocket.registerSocketCallback(listener);
        }
    }

    public void sendRtcSocketAction(String action) {
        // With no open socket the action is dropped and nothing reports it.
        if (rtcSocket != null) {
            rtcSocket.sendEvent(action);
        }
    }

    public void sendZeroSocketAction(String action) {
        if (zeroSocket != null) {
            zeroSocket.sendEvent(action);
        }
    }

    public void closeZeroSocket() {
        if (zeroSocket != null) {
            // Code 1000 is the WebSocket normal-closure code. The field is cleared so a later
            // close or send becomes a no-op.
            zeroSocket.close(1000, "close");
            zeroSocket = null;
        }
    }

    private void closeRtcSocket() {
        if (rtcSocket != null) {
            rtcSocket.close(1000, "close");
            rtcSocket = null;
        }
    }

    // ---- engine

    public void setRtcEngineEventListener(RtcEngineEventListener listener) {
        rtcEngineEventListener = listener;
    }

    public void setRtcEngineNotifyListener(RtcEngineNotifyListener listener) {
        rtcEngineNotifyListener = listener;
    }

    public void initRtcEngine(Context context) {
        // Calling this again while an engine exists does nothing, so the listeners are attached
        // only once.
        if (engine != null) {
            return;
        }
        engine = AliRtcEngine.getInstance(context);
        engine.setRtcEngineEventListener(new AliRtcEngineEventListener() {
            @Override
            public void onJoinChannelResult(int result) {
                // The field is read once into a local, so the null check and the call use the same
                // listener even if a screen swaps it at that moment.
                RtcEngineEventListener listener = rtcEngineEventListener;
                if (listener != null) {
                    // A result of 0 is reported as success; every other code is reported as
                    // failure.
                    listener.onJoinChannelResult(result == 0);
                }
            }
        });
        engine.setRtcEngineNotify(new AliRtcEngineNotify() {
            @Override
            public void onRemoteUserOnLineNotify(String uid) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener != null) {
                    listener.onRemoteUserOnLine(remoteUser(uid));
                }
            }

            @Override
            public void onRemoteUserOffLineNotify(String uid) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener != null) {
                    listener.onRemoteUserOffLine(uid);
                }
            }

            /** The engine draws a remote camera track in a view of its own, which the screen is handed. */
            @Override
            public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                    AliRtcEngine.AliRtcVideoTrack videoTrack) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener == null) {
                    return;
                }
                ChatUser user = remoteUser(uid);
                // Audio counts as open for any audio track except AliRtcAudioTrackNo.
                user.setOpenVoiceStream(audioTrack != AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo);
                // Video counts as open only for a camera track, whether alone or with a second
                // stream. Any other track value leaves video closed and no view is built.
                user.setOpenVideoStream(videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera
                        || videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth);
                if (user.isOpenVideoStream() && engine != null) {
                    AliRtcEngine.AliVideoCanvas canvas = new AliRtcEngine.AliVideoCanvas();
                    // A new view is made on every notification, so the same user becoming
                    // available twice yields two different views.
                    canvas.view = new SophonSurfaceView(context);
                    engine.setRemoteViewConfig(canvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    user.setCameraSurface((SophonSurfaceView) canvas.view);
                }
                listener.onRemoteUserTrackAvailable(user);
            }

            @Override
            public void onRemoteUserUnPublish(AliRtcEngine rtcEngine, String uid) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener != null) {
                    listener.onRemoteUserUnPublish(remoteUser(uid));
                }
            }

            @Override
            public void onUserVideoMuted(String uid, boolean isMute) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener != null) {
                    listener.onRemoteUserVideoMuted(uid, isMute);
                }
            }

            @Override
            public void onUserAudioMuted(String uid, boolean isMute) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener != null) {
                    listener.onRemoteUserAudioMuted(uid, isMute);
                }
            }

            @Override
            public void onBye(int code) {
                RtcEngineNotifyListener listener = rtcEngineNotifyListener;
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        // Applies the speaker switch as it stands, so a switchAudio made before the engine existed
        // still takes effect.
        engine.enableSpeakerphone(audioSpeaker);
    }

    /**
     * Each call returns a new object carrying only the id, so no notification shares a ChatUser
     * with another.
     */
    private static ChatUser remoteUser(String uid) {
        ChatUser user = new ChatUser();
        user.setUserId(uid);
        return user;
    }

    /** Shows the local camera in a view of its own, which getVideoCanvas() hands to the screens. */
    public void startPreview(Context context) {
        if (engine == null) {
            return;
        }
        // The canvas is built once and reused on later previews until releaseAll clears it, so
        // every screen gets the same local view.
        if (videoCanvas == null) {
            videoCanvas = new AliRtcEngine.AliVideoCanvas();
            videoCanvas.view = new SophonSurfaceView(context);
            engine.setLocalViewConfig(videoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
        engine.startPreview();
    }

    public void stopPreview() {
        if (engine != null) {
            engine.stopPreview();
        }
    }

    /** The others hear of it through the socket's next event. */
    public void muteLocalCamera(boolean mute, AliRtcEngine.AliRtcVideoTrack track) {
        videoMute = mute;
        if (engine != null) {
            engine.muteLocalCamera(mute, track);
        }
        if (rtcSocket != null) {
            rtcSocket.onVideoMute(mute);
        }
    }

    public void muteLocalMic(boolean mute) {
        audioMute = mute;
        if (engine != null) {
            engine.muteLocalMic(mute);
        }
        if (rtcSocket != null) {
            rtcSocket.onAudioMute(mute);
        }
    }

    public void configLocalCameraPublish(boolean publish) {
        if (engine != null) {
            engine.configLocalCameraPublish(publish);
        }
    }

    public void switchCamera() {
        // The flag flips even without an engine, and in that case no camera is actually switched.
        aheadCamera = !aheadCamera;
        if (engine != null) {
            engine.switchCamera();
        }
    }

    /** Between the loudspeaker and the earpiece. */
    public void switchAudio() {
        audioSpeaker = !audioSpeaker;
        if (engine != null) {
            engine.enableSpeakerphone(audioSpeaker);
        }
    }

    /** Without an engine the join fails at once. */
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        // If there is no engine and no listener either, the join is silently dropped.
        if (engine != null) {
            engine.joinChannel(authInfo, userName);
        } else if (rtcEngineEventListener != null) {
            rtcEngineEventListener.onJoinChannelResult(false);
        }
    }

    // ---- sounds: soundRes holds the ring, then the hang-up tone

    public void setSoundResource(int[] soundRes) {
        this.soundRes = soundRes;
    }

    public void playCallingSound(Context context) {
        // Stops any ring already playing, so two calls in a row never play two loops at once.
        stopCallingSound();
        if (soundRes == null || soundRes.length < 1) {
            return;
        }
        // MediaPlayer.create returns null when the player cannot be created, and in that case no
        // ring plays.
        callingPlayer = MediaPlayer.create(context, soundRes[0]);
        if (callingPlayer != null) {
            // Loops until stopCallingSound or releaseAll stops and releases it.
            callingPlayer.setLooping(true);
            callingPlayer.start();
        }
    }

    public void stopCallingSound() {
        if (callingPlayer != null) {
            callingPlayer.stop();
            callingPlayer.release();
            callingPlayer = null;
        }
    }

    public void playHangUpSound(Context context) {
        if (soundRes == null || soundRes.length < 2) {
            return;
        }
        // The player is not stored in a field, so stopCallingSound cannot stop it. It plays once
        // alongside anything else that is playing.
        MediaPlayer player = MediaPlayer.create(context, soundRes[1]);
        if (player != null) {
            // The player frees itself when the tone ends, since no field keeps a reference to
            // release it later.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    // ---- the call's clock

    public synchronized long getCallingTime() {
        return callingTime;
    }

    public void setCallingTimeListener(OnCallingTimeListener listener) {
        callingTimeListener = listener;
    }

    private synchronized void startCallingTimer() {
        // A second CHAT_ON while the clock runs is ignored, so seconds are never counted twice.
        if (callingTimer != null) {
            return;
        }
        // One thread runs the ticks, and the listener is called on that thread rather than on the
        // caller's thread.
        final ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-calling-time"));
        callingTimer = timer;
        // The first tick comes one second after start. Because callingTime is not reset here, a
        // restart continues the count: after 3 ticks, a CHAT_OFF and a new CHAT_ON, the next tick
        // reports 4.
        timer.scheduleAtFixedRate(() -> {
            long seconds;
            synchronized (this) {
                // A tick that was already running when this timer was stopped finds that
                // callingTimer no longer points to it, and exits without counting.
                if (callingTimer != timer) {
                    return;
                }
                seconds = ++callingTime;
            }
            // The listener is called outside the lock, so a slow listener does not block
            // getCallingTime or stopCallingTimer.
            OnCallingTimeListener listener = callingTimeListener;
            if (listener != null) {
                listener.onCallingTime(seconds);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private synchronized void stopCallingTimer() {
        if (callingTimer != null) {
            // Clearing the field lets the next start build a new executor, because a shut-down
            // executor cannot be reused.
            callingTimer.shutdownNow();
            callingTimer = null;
        }
    }

    /** Ends the call: sockets, engine, sounds and clock, and sets every switch back for the next call. */
    public void releaseAll() {
        // The clock and ring are stopped before anything else is torn down.
        stopCallingTimer();
        stopCallingSound();
        // Clearing the stored socket listeners keeps a later connect from attaching the old
        // screen's listeners to a new socket.
        rtcSocketEventListener = null;
        zeroSocketEventListener = null;
        connectRtcListener = null;
        callingTimeListener = null;
        closeRtcSocket();
        closeZeroSocket();
        // The engine leaves the channel before it is destroyed. A fresh engine is created only
        // when initRtcEngine runs again.
        if (engine != null) {
            engine.leaveChannel();
            engine.destroy();
            engine = null;
        }
        videoCanvas = null;
        mainScreenUser = new ChatUser();
        // Assigned directly rather than through setRtcStatus, because the clock was already
        // stopped above.
        rtcStatus = RtcChatStatus.CHAT_IDLE;
        // The reset takes the lock because the timer thread and getCallingTime also use this field
        // under the lock.
        synchronized (this) {
            callingTime = 0;
        }
        // The switches go back to their starting values: mic and camera unmuted, aheadCamera true
        // and speaker on.
        audioMute = false;
        videoMute = false;
        aheadCamera = true;
        audioSpeaker = true;
    }
}
