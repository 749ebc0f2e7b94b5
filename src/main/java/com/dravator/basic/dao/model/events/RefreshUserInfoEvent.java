/*
 * Built with userId null; setUserId is the only way to fill it.
 */
package com.dravator.basic.dao.model.events;

public class RefreshUserInfoEvent {

    private String userId;

    public RefreshUserInfoEvent() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
