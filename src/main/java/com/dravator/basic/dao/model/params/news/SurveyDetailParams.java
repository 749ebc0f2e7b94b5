/*
 * Holds one surveyId, which callers can set but this class declares no getter for.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class SurveyDetailParams extends BaseParam {

    private String surveyId;

    public SurveyDetailParams() {
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public static final Creator<SurveyDetailParams> CREATOR = creator(SurveyDetailParams.class);
}
