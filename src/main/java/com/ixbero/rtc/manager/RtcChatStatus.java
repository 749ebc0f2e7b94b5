package com.ixbero.rtc.manager;

/** The phase of a call, from idle through calling or answering and connecting to the call itself. */
public enum RtcChatStatus {
    CHAT_IDLE,
    CALL_ING,
    ANSWER_ING,
    CHAT_CONNECTION,
    CHAT_ON,
    CHAT_OFF,
    CHAT_ERROR
}
