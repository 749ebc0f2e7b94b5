package com.dravator.basic.dao.model.events;

/** Posted when a user signs in (userId) or the session is cleared (null). */
public class LoginSuccessEvent {

    private String userId;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
