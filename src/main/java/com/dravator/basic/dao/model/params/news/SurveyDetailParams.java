package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class SurveyDetailParams extends BaseParam {


    public SurveyDetailParams() {
    }

    public static final Creator<SurveyDetailParams> CREATOR = creator(SurveyDetailParams.class);
}
