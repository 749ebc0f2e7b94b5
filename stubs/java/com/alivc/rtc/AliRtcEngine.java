// Stand-in for the Alibaba RTC SDK (com.alivc.rtc), not served by Maven Central: real-time calls are not
// available here. The engine keeps the local switches that callers set (mic, camera, speaker, preview)
// and reports a join at once: not available (failed), unless a test's own call has set calls available, then
// joined when the room's credentials carry a token. No audio or video is captured or sent and no remote user ever
// appears.
package com.alivc.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

public abstract class AliRtcEngine {
    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo,
        AliRtcVideoTrackCamera,
        AliRtcVideoTrackScreen,
        AliRtcVideoTrackBoth
    }

    /** Where a video track is drawn. */
    public static class AliVideoCanvas {
        public SurfaceView view;
    }

    /** False: calls are not available here. Only a test's own call sets it. */
    private static boolean available;

    public static void setAvailable(boolean value) {
        available = value;
    }

    public static AliRtcEngine getInstance(Context context) {
        return new LocalEngine();
    }

    public abstract void setRtcEngineEventListener(AliRtcEngineEventListener listener);

    public abstract void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track);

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

        @Override
        public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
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
            if (listener != null) {
                listener.onJoinChannelResult(available && authInfo != null && !TextUtils.isEmpty(authInfo.getToken()) ? 0 : -1);
            }
        }

        @Override
        public void leaveChannel() {
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}
