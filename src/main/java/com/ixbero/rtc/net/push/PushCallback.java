package com.ixbero.rtc.net.push;

/** The result of an invitation; message is the server's reason, or null for a network failure. */
public interface PushCallback {
    void onPushSuccess();

    void onPushFailure(String message);
}
