/*
 * Names a live broadcast and a jsonUrl for its activity data; both are Strings that stay null
 * until set.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveActivityParams extends BaseParam {

    private String liveId;
    /**
     * Stored exactly as given; no URL format is checked here.
     */
    private String jsonUrl;

    public LiveActivityParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public static final Creator<LiveActivityParams> CREATOR = creator(LiveActivityParams.class);
}
