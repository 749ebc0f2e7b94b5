package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetGroupListByCodeParams extends BaseParam {


    public GetGroupListByCodeParams() {
    }

    public static final Creator<GetGroupListByCodeParams> CREATOR = creator(GetGroupListByCodeParams.class);
}
