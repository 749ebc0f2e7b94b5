package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class SetInviteCodeParams extends BaseParam {


    public SetInviteCodeParams() {
    }

    public static final Creator<SetInviteCodeParams> CREATOR = creator(SetInviteCodeParams.class);
}
