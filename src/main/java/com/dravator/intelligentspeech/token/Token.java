package com.dravator.intelligentspeech.token;

import java.io.Serializable;

/**
 * Speech service credentials: the app key, the access token and the time (epoch milliseconds) it
 * expires at. Serializable, as TokenPrefs stores it.
 */
public class Token implements Serializable {

    private final String appKey;
    private final String token;
    private final long expireTime;

    public Token(String appKey, String token, long expireTime) {
        this.appKey = appKey;
        this.token = token;
        this.expireTime = expireTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expireTime;
    }
}
