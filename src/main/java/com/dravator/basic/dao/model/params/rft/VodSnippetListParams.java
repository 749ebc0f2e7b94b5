/*
 * Holds paging numbers plus two String ids, pid and programId, which are stored separately and
 * unchecked.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class VodSnippetListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * pid and programId are independent, so setting one never fills the other.
     */
    private String pid;
    private String programId;

    public VodSnippetListParams() {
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public static final Creator<VodSnippetListParams> CREATOR = creator(VodSnippetListParams.class);
}
