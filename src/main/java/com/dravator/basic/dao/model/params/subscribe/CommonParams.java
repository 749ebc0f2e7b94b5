package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommonParams extends BaseParam {

    // the signed-in user that a call asks about, when it names one
    private String userId;

    public CommonParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<CommonParams> CREATOR = creator(CommonParams.class);
}
