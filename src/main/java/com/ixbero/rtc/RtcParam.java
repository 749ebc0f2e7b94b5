package com.ixbero.rtc;

import java.io.Serializable;

/** The settings of one video call, carried to the call screens in an Intent extra. */
public class RtcParam implements Serializable {

    private String userId;
    private String userCid;
    private String userName;
    private String userToken;
    private String roomId;
    private String roomName;
    private String callId;
    private String callName;
    private String callHead;
    private String tenantId;
    private String reportId;
    private int callType;
    private boolean call;
    private boolean joinMeeting;

    /**
     * The called side of a pushed call: the signed-in user, who answers in the given room. The push's title names the
     * call: the caller of a call of two, the meeting of a call of several.
     */
    public RtcParam(String userId, String userName, String userToken, String roomId, String title, int callType) {
        this.userId = userId;
        this.userName = userName;
        this.userToken = userToken;
        this.roomId = roomId;
        this.callName = title;
        this.roomName = title;
        this.callType = callType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCid() {
        return userCid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getCallId() {
        return callId;
    }

    public String getCallName() {
        return callName;
    }

    public String getCallHead() {
        return callHead;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getReportId() {
        return reportId;
    }

    public int getCallType() {
        return callType;
    }

    public boolean isCall() {
        return call;
    }

    public boolean isJoinMeeting() {
        return joinMeeting;
    }
}
