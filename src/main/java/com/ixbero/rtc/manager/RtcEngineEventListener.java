package com.ixbero.rtc.manager;

import com.ixbero.rtc.view.chat.ChatUser;

/** The results of the local user's own actions on the RTC engine: joining, subscribing, errors; a screen overrides what it shows. */
public interface RtcEngineEventListener {

    void onJoinChannelResult(boolean success);

    default void onSubscribeResult(ChatUser user) {
    }

    default void onUnsubscribeResult(ChatUser user) {
    }

    void onError();

    default void onNetworkBad(String uid) {
    }

    default void onNetworkDisconnect(String uid) {
    }
}
