/*
 * Holds paging numbers and a needCache flag for a list request, read and written through plain
 * accessors.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class FollowListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * Starts false until setNeedCache(true) is called, and nothing in this class acts on it.
     */
    private boolean needCache;

    public FollowListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean getNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public static final Creator<FollowListParams> CREATOR = creator(FollowListParams.class);
}
