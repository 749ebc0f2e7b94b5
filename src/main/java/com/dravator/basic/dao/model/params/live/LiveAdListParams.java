/*
 * Carries one jsonUrl for a live advert list, null until setJsonUrl is called.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveAdListParams extends BaseParam {

    private String jsonUrl;

    public LiveAdListParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    /**
     * Same CREATOR pattern as the sibling params classes, keyed on this class.
     */
    public static final Creator<LiveAdListParams> CREATOR = creator(LiveAdListParams.class);
}
