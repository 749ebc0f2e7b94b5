package com.ixbero.rtc.net.auth;

/** Asks the call server for the credentials of a room. */
public interface ActionAuth {
    void doAuth(AuthCallback callback);
}
