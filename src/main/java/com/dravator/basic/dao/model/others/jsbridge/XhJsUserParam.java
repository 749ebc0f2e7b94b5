package com.dravator.basic.dao.model.others.jsbridge;

/** The JS bridge's answer to a user info request: the user, under "userInfo". */
public class XhJsUserParam {

    private XhJsUserInfoBean userInfo;

    public XhJsUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(XhJsUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
