package com.ixbero.rtc.net.socket.message;

/** One member of a call room as the room socket reports it. */
public class RtcUser {

    private String userId;
    private String name;
    private String icon;
    private int identity;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIdentity() {
        return identity;
    }
}
