/*
 * Asks for a page of institutions of one type; pageNum, pageSize and type are ints with plain
 * accessors.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class InstitutionParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * Defaults to 0 if setType is never called, like the two page fields.
     */
    private int type;

    public InstitutionParams() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<InstitutionParams> CREATOR = creator(InstitutionParams.class);
}
