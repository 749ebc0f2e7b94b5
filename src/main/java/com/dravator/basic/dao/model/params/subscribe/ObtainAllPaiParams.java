/*
 * Holds paged keyword query parameters: pageNum, pageSize and keyword have getters and setters,
 * while currentTimeMillis has only a getter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class ObtainAllPaiParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String keyword;
    /**
     * Nothing in this class assigns it, so here it stays 0. It is a long so that millisecond clock
     * values above int's limit still fit.
     */
    private long currentTimeMillis;

    public ObtainAllPaiParams() {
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

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public static final Creator<ObtainAllPaiParams> CREATOR = creator(ObtainAllPaiParams.class);
}
