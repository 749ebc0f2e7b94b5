/*
 * Holds a paged query keyed by one id, matching MQueryChildCommentsParams minus the timestamp.
 * pageSize and pageNum default to 0 and id to null until their setters run.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MQueryCommentsParams extends BaseParam {

    private int pageSize;
    private int pageNum;
    private String id;

    public MQueryCommentsParams() {
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<MQueryCommentsParams> CREATOR = creator(MQueryCommentsParams.class);
}
