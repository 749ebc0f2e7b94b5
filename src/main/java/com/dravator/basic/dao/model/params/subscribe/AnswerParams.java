package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class AnswerParams extends BaseParam {


    public AnswerParams() {
    }

    public static final Creator<AnswerParams> CREATOR = creator(AnswerParams.class);
}
