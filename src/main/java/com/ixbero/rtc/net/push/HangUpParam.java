/*
 * Builds the body that withdraws invitations: the push application id, a name, and one entry per
 * invited user that carries the collapse id of that user's delivered invitation.
 */
package com.ixbero.rtc.net.push;

import java.util.List;

/** Withdraws the invitations sent to the listed users. */
public class HangUpParam {

    /**
     * A long, like AppIdData.getAppId, so that value can be passed here unchanged.
     */
    private long appId;
    private String realName;
    private List<UserInfoListBean> userInfoList;

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserInfoList(List<UserInfoListBean> userInfoList) {
        this.userInfoList = userInfoList;
    }

    /**
     * One invitation to withdraw; its collapse id is the one the PushData of that user's delivered
     * invitation returned.
     */
    public static class UserInfoListBean {
        private String apnsCollapseId;
        private String clientId;
        private String userId;

        public void setApnsCollapseId(String apnsCollapseId) {
            this.apnsCollapseId = apnsCollapseId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
