package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ModifyUserInfoParams extends BaseParam {

    private String userName;

    public ModifyUserInfoParams() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = creator(ModifyUserInfoParams.class);
}
