package com.dravator.client.callback;

/** Takes the signed-in user's id for the client page that asked for it. */
public interface O2OAsyncUIDCallback {
    void setUserId(String userId);
}
