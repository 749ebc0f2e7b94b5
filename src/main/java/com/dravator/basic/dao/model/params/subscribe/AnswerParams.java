/*
 * Holds paging numbers written through setters; this class defines no getters for them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class AnswerParams extends BaseParam {
    /**
     * Both start at 0 until their setters are called.
     */
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }



    public AnswerParams() {
    }

    public static final Creator<AnswerParams> CREATOR = creator(AnswerParams.class);
}
