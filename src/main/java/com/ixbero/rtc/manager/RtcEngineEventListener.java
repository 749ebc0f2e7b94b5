package com.ixbero.rtc.manager;

import com.ixbero.rtc.view.chat.ChatUser;

/** The results of the local user's own actions on the RTC engine: joining, subscribing, errors. */
public interface RtcEngineEventListener {

    void onJoinChannelResult(boolean success);

    void onSubscribeResult(ChatUser user);

    void onUnsubscribeResult(ChatUser user);

    void onError();

    void onNetworkBad(String uid);

    void onNetworkDisconnect(String uid);
}
