package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetContentListByRelativeParams extends BaseParam {


    public GetContentListByRelativeParams() {
    }

    public static final Creator<GetContentListByRelativeParams> CREATOR = creator(GetContentListByRelativeParams.class);
}
