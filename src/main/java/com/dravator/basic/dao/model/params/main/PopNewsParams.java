/*
 * Carries one jsonUrl for pop-up news, null until setJsonUrl is called.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class PopNewsParams extends BaseParam {

    private String jsonUrl;

    public PopNewsParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public static final Creator<PopNewsParams> CREATOR = creator(PopNewsParams.class);
}
