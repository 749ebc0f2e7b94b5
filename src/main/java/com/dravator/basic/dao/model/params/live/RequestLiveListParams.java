/*
 * Carries a search keyword plus page number and page size for a live list, the same fields
 * LiveNewSearchListParams holds in a different order.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestLiveListParams extends BaseParam {

    /**
     * Null until setKeyword runs; pageNum and pageSize default to 0.
     */
    private String keyword;
    private int pageNum;
    private int pageSize;

    public RequestLiveListParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public static final Creator<RequestLiveListParams> CREATOR = creator(RequestLiveListParams.class);
}
