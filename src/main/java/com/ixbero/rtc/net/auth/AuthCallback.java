package com.ixbero.rtc.net.auth;

import com.alivc.rtc.AliRtcAuthInfo;

/** Gets the credentials of a room, or null when they could not be had. */
public interface AuthCallback {
    void onAuthenticateResult(AliRtcAuthInfo info);
}
