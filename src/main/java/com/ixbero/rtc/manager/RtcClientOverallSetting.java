package com.ixbero.rtc.manager;

/**
 * The addresses of the call server. They all hang off one base address (a setting of this
 * replacement, pointed at the server the app is built for).
 */
public final class RtcClientOverallSetting {

    private static final RtcClientOverallSetting INSTANCE = new RtcClientOverallSetting();
    private String baseUrl = "https://media.example/planningapi";
    private String moduleCode = "rtc";

    public static RtcClientOverallSetting getInstance() {
        return INSTANCE;
    }

    public String getAuthUrl() {
        return baseUrl + "/rtc/auth";
    }

    public String getPushUrl() {
        return baseUrl + "/rtc/push";
    }

    public String getHangUpUrl() {
        return baseUrl + "/rtc/hangUp";
    }

    public String getAppIdUrl() {
        return baseUrl + "/rtc/appId";
    }

    public String getPushWebUrl() {
        return baseUrl + "/rtc/pushWeb";
    }

    public String getCreateRoomUrl() {
        return baseUrl + "/rtc/createRoom";
    }

    public String getCloseRoomUrl() {
        return baseUrl + "/rtc/closeRoom";
    }

    public String getRoomDataUrl() {
        return baseUrl + "/rtc/roomData";
    }

    /** The call room's socket for one user; room "0" is the room where calls are handed out. */
    public String getSocketUrl(String roomId, String userId) {
        return baseUrl + "/ws/rtc/" + roomId + "/" + userId;
    }

    public String getModuleCode() {
        return moduleCode;
    }
}
