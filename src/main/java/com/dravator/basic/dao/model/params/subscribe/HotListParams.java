/*
 * Holds paging numbers, a needCache flag and a keyword: the fields of FollowListParams plus a
 * keyword. All are stored exactly as set.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class HotListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * Starts false, and nothing here reads it except its getter.
     */
    private boolean needCache;
    /**
     * Null until set; an empty keyword is not rejected or trimmed here.
     */
    private String keyword;

    public HotListParams() {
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static final Creator<HotListParams> CREATOR = creator(HotListParams.class);
}
