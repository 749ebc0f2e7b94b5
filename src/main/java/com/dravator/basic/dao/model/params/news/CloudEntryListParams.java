/*
 * Holds just a page number and page size, both ints that default to 0, each with a getter and
 * setter.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class CloudEntryListParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public CloudEntryListParams() {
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

    /**
     * Built by the inherited creator helper from this class object.
     */
    public static final Creator<CloudEntryListParams> CREATOR = creator(CloudEntryListParams.class);
}
