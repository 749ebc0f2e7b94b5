/*
 * Holds contentIds as a single String, null until set; any joining of several ids happens before
 * setContentIds is called.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class CancelCollectParams extends BaseParam {

    private String contentIds;

    public CancelCollectParams() {
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public static final Creator<CancelCollectParams> CREATOR = creator(CancelCollectParams.class);

    public String getContentIds() {
        return contentIds;
    }
}
