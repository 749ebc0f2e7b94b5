// Stand-in for the Alibaba RTC SDK (com.alivc.rtc), not served by Maven Central: real-time calls are not
// available here. The engine keeps the local switches that callers set (mic, camera, speaker, preview)
// and reports a join at once: not available (failed), unless a test's own call has set calls available, then
// joined when the room's credentials carry a token. The engines that have joined one channel in this process tell
// each other of their users coming online and going offline; no audio or video is captured or sent, so no
// remote track ever appears.
package com.alivc.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AliRtcEngine {
    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo,
        AliRtcVideoTrackCamera,
        AliRtcVideoTrackScreen,
        AliRtcVideoTrackBoth
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo,
        AliRtcAudioTrackMic
    }

    /** Where a video track is drawn. */
    public static class AliVideoCanvas {
        public SurfaceView view;
    }

    /** False: calls are not available here. Only a test's own call sets it. */
    private static boolean available;

    /** The engines joined to each channel. */
    private static final Map<String, List<LocalEngine>> channels = new HashMap<>();

    public static void setAvailable(boolean value) {
        available = value;
    }

    public static AliRtcEngine getInstance(Context context) {
        return new LocalEngine();
    }

    public abstract void setRtcEngineEventListener(AliRtcEngineEventListener listener);

    public abstract void setRtcEngineNotify(AliRtcEngineNotify engineNotify);

    public abstract void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track);

    public abstract void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int muteLocalCamera(boolean mute, AliRtcVideoTrack track);

    public abstract int muteLocalMic(boolean mute);

    public abstract void configLocalCameraPublish(boolean enable);

    public abstract int switchCamera();

    public abstract int enableSpeakerphone(boolean enable);

    public abstract void joinChannel(AliRtcAuthInfo authInfo, String userName);

    public abstract void leaveChannel();

    public abstract void destroy();

    private static final class LocalEngine extends AliRtcEngine {
        private AliRtcEngineEventListener listener;
        private AliRtcEngineNotify engineNotify;
        /** The channel joined and the user in it, or null. */
        private String channel;
        private String uid;

        @Override
        public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRtcEngineNotify(AliRtcEngineNotify engineNotify) {
            this.engineNotify = engineNotify;
        }

        @Override
        public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        }

        @Override
        public void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }

        @Override
        public int muteLocalCamera(boolean mute, AliRtcVideoTrack track) {
            return 0;
        }

        @Override
        public int muteLocalMic(boolean mute) {
            return 0;
        }

        @Override
        public void configLocalCameraPublish(boolean enable) {
        }

        @Override
        public int switchCamera() {
            return 0;
        }

        @Override
        public int enableSpeakerphone(boolean enable) {
            return 0;
        }

        @Override
        public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
            boolean joined = available && authInfo != null && !TextUtils.isEmpty(authInfo.getToken());
            if (listener != null) {
                listener.onJoinChannelResult(joined ? 0 : -1);
            }
            if (!joined) {
                return;
            }
            leaveChannel();
            List<LocalEngine> others;
            synchronized (channels) {
                List<LocalEngine> members = channels.computeIfAbsent(authInfo.getChannelId(), id -> new ArrayList<>());
                others = new ArrayList<>(members);
                members.add(this);
                channel = authInfo.getChannelId();
                uid = authInfo.getUserId();
            }
            for (LocalEngine other : others) {
                other.onLine(uid);
                onLine(other.uid);
            }
        }

        private void onLine(String remote) {
            AliRtcEngineNotify notify = engineNotify;
            if (notify != null) {
                notify.onRemoteUserOnLineNotify(remote);
            }
        }

        @Override
        public void leaveChannel() {
            List<LocalEngine> others;
            synchronized (channels) {
                List<LocalEngine> members = channels.get(channel);
                if (members == null || !members.remove(this)) {
                    return;
                }
                others = new ArrayList<>(members);
                channel = null;
            }
            for (LocalEngine other : others) {
                AliRtcEngineNotify notify = other.engineNotify;
                if (notify != null) {
                    notify.onRemoteUserOffLineNotify(uid);
                }
            }
        }

        @Override
        public void destroy() {
            leaveChannel();
            listener = null;
            engineNotify = null;
        }
    }
}
