// Stand-in for the Alibaba RTC SDK (com.alivc.rtc), not served by Maven Central: the credentials of a room.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    private String userId;
    private String appId;
    private String channelId;
    private String nonce;
    private long timestamp;
    private String token;
    private String[] gslb;

    /**
     * In this stub only the user, channel and token can be read back; the app id, nonce, timestamp
     * and gslb set here are kept but never read.
     */
    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getToken() {
        return token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }
}
