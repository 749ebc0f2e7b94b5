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
