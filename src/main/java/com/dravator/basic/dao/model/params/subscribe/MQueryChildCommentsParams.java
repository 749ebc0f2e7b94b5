/*
 * Holds a paged query keyed by one id: page size, page number, a millisecond timestamp and the id.
 * All four have getters and setters, and none is range-checked.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MQueryChildCommentsParams extends BaseParam {

    private int pageSize;
    private int pageNum;
    /**
     * A long, because a millisecond clock reading such as 1,700,000,000,000 exceeds int's maximum
     * of 2,147,483,647; it stays 0 if setCurrentTimeMillis is never called.
     */
    private long currentTimeMillis;
    private String id;

    public MQueryChildCommentsParams() {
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

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<MQueryChildCommentsParams> CREATOR = creator(MQueryChildCommentsParams.class);
}
