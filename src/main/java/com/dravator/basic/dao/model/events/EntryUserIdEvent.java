package com.dravator.basic.dao.model.events;

/** Asks the web page to reload with the entry's user id (param) and the signed-in user's id. */
public class EntryUserIdEvent {

    private String param;
    private String userId;

    public EntryUserIdEvent(String param, String userId) {
        this.param = param;
        this.userId = userId;
    }

    public String getParam() {
        return param;
    }

    public String getUserId() {
        return userId;
    }
}
