/*
 * Builds the body of a call invitation: the tenant, the title and alert text of the notice, one
 * nested object describing the call, and one entry per user to invite. Each field has a void
 * setter, so a caller fills a new instance step by step before sending it. An object field never
 * set stays null.
 */
package com.ixbero.rtc.net.push;

import java.util.List;

/** An invitation to a call: who calls (title, room) and whom (the users with their push clients). */
public class PushParam {

    private String tenantId;
    private String title;
    private String alert;
    private ConnectionPushRequestBean connectionPushRequest;
    private List<UserInfoListBean> userInfoList;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setConnectionPushRequest(ConnectionPushRequestBean connectionPushRequest) {
        this.connectionPushRequest = connectionPushRequest;
    }

    public void setUserInfoList(List<UserInfoListBean> userInfoList) {
        this.userInfoList = userInfoList;
    }

    /**
     * Describes the call the invitation points to, including its room by id, the same id that
     * CreateRoomParam and RoomIdParam carry.
     */
    public static class ConnectionPushRequestBean {
        private String hostId;
        private String liveTitle;
        private String icon;
        private String roomId;
        /**
         * singleCall and startDate are primitives, so if one is never set it is sent as 0 instead
         * of being left out.
         */
        private int singleCall;
        private long startDate;

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSingleCall(int singleCall) {
            this.singleCall = singleCall;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Unlike HangUpParam.UserInfoListBean it has no collapse id, because that id only comes back
     * in PushData once the invitation is delivered.
     */
    public static class UserInfoListBean {
        private String clientId;
        private String userId;

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
