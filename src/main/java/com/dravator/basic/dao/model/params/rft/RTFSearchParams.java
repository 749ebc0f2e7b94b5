/*
 * Holds paging numbers, a keyword and an int type for a search request, each stored exactly as set
 * with no trimming or range check.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class RTFSearchParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * Stored as given, so an empty or null keyword is not rejected here.
     */
    private String keyword;
    private int type;

    public RTFSearchParams() {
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<RTFSearchParams> CREATOR = creator(RTFSearchParams.class);
}
