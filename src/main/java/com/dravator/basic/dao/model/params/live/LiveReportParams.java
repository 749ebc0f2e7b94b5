/*
 * Names a live broadcast and a jsonPath for its report; both are Strings that stay null until
 * their setters run.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveReportParams extends BaseParam {

    private String liveId;
    /**
     * Named jsonPath here, while sibling live params use jsonUrl, so callers must use setJsonPath
     * for this class.
     */
    private String jsonPath;

    public LiveReportParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public static final Creator<LiveReportParams> CREATOR = creator(LiveReportParams.class);
}
