package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestSplashADParam extends BaseParam {

    private String siteId;

    public RequestSplashADParam() {
    }

    public String getSiteId() {
        return siteId;
    }

    public static final Creator<RequestSplashADParam> CREATOR = creator(RequestSplashADParam.class);
}
