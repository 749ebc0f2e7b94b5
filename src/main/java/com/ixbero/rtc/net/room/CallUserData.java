package com.ixbero.rtc.net.room;

/** One member of a new room; identity 1 is the host who calls, 0 the one called. */
public class CallUserData {

    private int identity;
    private String userId;
    private String userSourceId;
    private String icon;
    private String name;

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
