/*
 * Holds paging numbers, a program id and an int type. It has the same shape as VodMoreListParams,
 * except that programId replaces categoryId.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class VodProgramListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String programId;
    /**
     * Starts at 0, so a request built without calling setType carries type 0.
     */
    private int type;

    public VodProgramListParams() {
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

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<VodProgramListParams> CREATOR = creator(VodProgramListParams.class);
}
