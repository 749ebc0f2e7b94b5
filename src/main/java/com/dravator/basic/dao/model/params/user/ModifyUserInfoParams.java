package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ModifyUserInfoParams extends BaseParam {

    /** Sent as "username", the user's field in the member API (UserInfoBean.username). */
    private String username;

    public ModifyUserInfoParams() {
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String userName) {
        this.username = userName;
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = creator(ModifyUserInfoParams.class);
}
