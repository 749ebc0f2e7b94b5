package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommunitySearchParams extends BaseParam {


    public CommunitySearchParams() {
    }

    public static final Creator<CommunitySearchParams> CREATOR = creator(CommunitySearchParams.class);
}
