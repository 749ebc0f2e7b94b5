/*
 * Identifies a live broadcast and, optionally, a page number; values come in only through the
 * constructors, since the class has no setters.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveIdParam extends BaseParam {

    private String liveId;
    /**
     * Left at 0 when the no-argument or one-argument constructor is used.
     */
    private int pageNo;

    public LiveIdParam() {
    }

    public LiveIdParam(String liveId) {
        this.liveId = liveId;
    }

    public LiveIdParam(String liveId, int pageNo) {
        this.liveId = liveId;
        this.pageNo = pageNo;
    }

    public static final Creator<LiveIdParam> CREATOR = creator(LiveIdParam.class);
}
