package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveNewListParam extends BaseParam {


    public LiveNewListParam() {
    }

    public static final Creator<LiveNewListParam> CREATOR = creator(LiveNewListParam.class);
}
