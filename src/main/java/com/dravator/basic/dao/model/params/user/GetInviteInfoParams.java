/*
 * Carries an invite code and a user id on top of BaseParam, each a plain string that stays null
 * until its setter runs and is stored as given. CREATOR is made from the class by the inherited
 * creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetInviteInfoParams extends BaseParam {

    private String inviteCode;
    private String userId;

    public GetInviteInfoParams() {
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<GetInviteInfoParams> CREATOR = creator(GetInviteInfoParams.class);
}
