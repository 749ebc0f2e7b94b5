/*
 * Pairs a live broadcast id with a user id; both are plain Strings that stay null until their
 * setters run.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class DoAdvanceParams extends BaseParam {

    private String liveId;
    private String userId;

    public DoAdvanceParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Built by the inherited creator helper from this class object, like the CREATOR of each
     * sibling params class.
     */
    public static final Creator<DoAdvanceParams> CREATOR = creator(DoAdvanceParams.class);
}
