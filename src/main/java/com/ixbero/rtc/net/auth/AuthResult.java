/*
 * Holds a room's credentials as parsed from the server's reply; with only getters, its fields are
 * filled by reflection, such as Gson's, so each field name must match the reply's key.
 */
package com.ixbero.rtc.net.auth;

/** The credentials of a room as the call server sends them. */
public class AuthResult {

    private String userId;
    private String appId;
    private String roomId;
    private String nonce;
    private long timestamp;
    private String token;
    /**
     * Like every object field here, null when the reply has no such key.
     */
    private String[] gslb;

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String[] getGslb() {
        return gslb;
    }
}
