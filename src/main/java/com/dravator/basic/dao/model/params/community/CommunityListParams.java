package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommunityListParams extends BaseParam {


    public CommunityListParams() {
    }

    public static final Creator<CommunityListParams> CREATOR = creator(CommunityListParams.class);
}
