package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class DrawOutParams extends BaseParam {


    public DrawOutParams() {
    }

    public static final Creator<DrawOutParams> CREATOR = creator(DrawOutParams.class);
}
