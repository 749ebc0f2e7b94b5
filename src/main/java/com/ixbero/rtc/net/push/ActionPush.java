package com.ixbero.rtc.net.push;

/** Invites the other side to a call and ends the invitation. */
public interface ActionPush {
    void push(PushCallback callback);

    void pushWeb(PushCallback callback);

    void hangUp();
}
