/*
 * Holds one live id, set only by the one-argument constructor; the no-arg constructor leaves it
 * null.
 */
package com.dravator.basic.dao.model.params.train;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveDetailParam extends BaseParam {

    private String liveId;

    public LiveDetailParam() {
    }

    public LiveDetailParam(String liveId) {
        this.liveId = liveId;
    }

    public static final Creator<LiveDetailParam> CREATOR = creator(LiveDetailParam.class);
}
