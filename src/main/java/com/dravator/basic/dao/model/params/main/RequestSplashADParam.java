package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Asks for the splash advert of this app's site. The cached advert is stored under the site id
 * (AppSplashUtil), so the site id defaults to the current theme's.
 */
public class RequestSplashADParam extends BaseParam {

    private String siteId = AppThemeInstance.getInstance().getSiteId();

    public RequestSplashADParam() {
    }

    public String getSiteId() {
        return siteId;
    }

    public static final Creator<RequestSplashADParam> CREATOR = creator(RequestSplashADParam.class);
}
