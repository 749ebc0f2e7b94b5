/*
 * Asks for a page of organisations under one label id; the page ints default to 0 and labelId to
 * null.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class OrganParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * An id String held as set; an empty or null value is passed on unchanged.
     */
    private String labelId;

    public OrganParams() {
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

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public static final Creator<OrganParams> CREATOR = creator(OrganParams.class);
}
