/*
 * Holds one invite code string over BaseParam, null until set. CREATOR is declared ahead of the
 * accessors, which has no effect on behaviour because its initializer uses only the class object.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class SetInviteCodeParams extends BaseParam {
    private String inviteCode;


    public SetInviteCodeParams() {
    }

    public static final Creator<SetInviteCodeParams> CREATOR = creator(SetInviteCodeParams.class);

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
