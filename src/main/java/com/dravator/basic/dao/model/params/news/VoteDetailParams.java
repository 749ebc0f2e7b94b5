package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class VoteDetailParams extends BaseParam {


    public VoteDetailParams() {
    }

    public static final Creator<VoteDetailParams> CREATOR = creator(VoteDetailParams.class);
}
