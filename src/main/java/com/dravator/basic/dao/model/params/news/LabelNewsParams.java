/*
 * Holds a page number, a page size and a single codeNames string for a paged lookup. Every value
 * passes straight through its setter unchecked.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class LabelNewsParams extends BaseParam {

    private int pageNum;
    /**
     * This is a single String; this class does not split or check it, so its format is agreed
     * between the caller and whatever reads it.
     */
    private String codeNames;
    private int pageSize;

    public LabelNewsParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getCodeNames() {
        return codeNames;
    }

    public void setCodeNames(String codeNames) {
        this.codeNames = codeNames;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static final Creator<LabelNewsParams> CREATOR = creator(LabelNewsParams.class);
}
