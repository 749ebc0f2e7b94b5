/*
 * Wraps the one liveId string this request carries. It stays null until setLiveId is called and is
 * stored without checks.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveAddPraiseParams extends BaseParam {

    private String liveId;

    public LiveAddPraiseParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Built once at class initialization by the inherited creator helper.
     */
    public static final Creator<LiveAddPraiseParams> CREATOR = creator(LiveAddPraiseParams.class);
}
