package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class LeaveMessageParams extends BaseParam {


    public LeaveMessageParams() {
    }

    public static final Creator<LeaveMessageParams> CREATOR = creator(LeaveMessageParams.class);
}
