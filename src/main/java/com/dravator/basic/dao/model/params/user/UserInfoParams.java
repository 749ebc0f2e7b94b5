/*
 * Holds a user id and us over BaseParam. userId is public and has a setter but no getter, while us
 * has both; each is null until set. CREATOR comes from the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class UserInfoParams extends BaseParam {

    public String userId;
    private String us;

    public UserInfoParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public static final Creator<UserInfoParams> CREATOR = creator(UserInfoParams.class);
}
