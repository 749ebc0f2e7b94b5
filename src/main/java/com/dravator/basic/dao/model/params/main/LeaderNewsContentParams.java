/*
 * Asks for a page of leader news under one label code; the page ints default to 0 and labelCode to
 * null.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class LeaderNewsContentParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * Held as a String exactly as set, with no check on its form.
     */
    private String labelCode;

    public LeaderNewsContentParams() {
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

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public static final Creator<LeaderNewsContentParams> CREATOR = creator(LeaderNewsContentParams.class);
}
