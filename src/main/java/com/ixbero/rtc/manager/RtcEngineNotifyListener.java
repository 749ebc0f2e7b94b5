package com.ixbero.rtc.manager;

import com.ixbero.rtc.view.chat.ChatUser;

/** What the RTC engine reports about the other users of the channel, and the channel's end; a screen overrides what it shows. */
public interface RtcEngineNotifyListener {

    default void onRemoteUserOnLine(ChatUser data) {
    }

    void onRemoteUserOffLine(String uid);

    void onRemoteUserTrackAvailable(ChatUser data);

    default void onRemoteUserUnPublish(ChatUser data) {
    }

    void onRemoteUserVideoMuted(String uid, boolean isMute);

    void onRemoteUserAudioMuted(String uid, boolean isMute);

    void onEnd();
}
