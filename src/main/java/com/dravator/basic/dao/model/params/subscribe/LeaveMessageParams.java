/*
 * Holds a page number and a page size for a paged request; both have only setters and stay 0 until
 * those setters run.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class LeaveMessageParams extends BaseParam {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }



    public LeaveMessageParams() {
    }

    public static final Creator<LeaveMessageParams> CREATOR = creator(LeaveMessageParams.class);
}
