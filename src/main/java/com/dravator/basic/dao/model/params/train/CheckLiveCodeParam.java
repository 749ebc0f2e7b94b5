/*
 * Carries a live code and a live id, set only through the two-argument constructor because neither
 * field has a setter or getter.
 */
package com.dravator.basic.dao.model.params.train;

import com.dravator.basic.dao.model.params.BaseParam;

public class CheckLiveCodeParam extends BaseParam {

    private String liveCode;
    private String liveId;

    public CheckLiveCodeParam() {
    }

    public CheckLiveCodeParam(String liveCode, String liveId) {
        this.liveCode = liveCode;
        this.liveId = liveId;
    }

    public static final Creator<CheckLiveCodeParam> CREATOR = creator(CheckLiveCodeParam.class);
}
