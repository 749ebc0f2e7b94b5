package com.ixbero.rtc.net.push;

/** The push application id of a tenant. */
public class AppIdData {

    private long appId;

    public long getAppId() {
        return appId;
    }
}
