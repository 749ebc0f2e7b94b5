// Stand-in for the Alibaba RTC SDK's (com.alivc.rtc) notices of the other users of a channel, not served by Maven
// Central: one came online or went offline, their tracks changed or they stopped publishing, they muted their voice
// or video, or the channel ended.
package com.alivc.rtc;

public abstract class AliRtcEngineNotify {
    public void onRemoteUserOnLineNotify(String uid) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
            AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onRemoteUserUnPublish(AliRtcEngine rtcEngine, String uid) {
    }

    public void onUserAudioMuted(String uid, boolean isMute) {
    }

    public void onUserVideoMuted(String uid, boolean isMute) {
    }

    public void onBye(int code) {
    }
}
