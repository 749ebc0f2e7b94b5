/*
 * Asks for a page of live broadcasts filtered by a state code; all three fields are ints with
 * plain accessors.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveListParam extends BaseParam {

    private int pageNum;
    private int pageSize;
    /**
     * Defaults to 0 if setState is never called, just as pageNum and pageSize do.
     */
    private int state;

    public LiveListParam() {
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static final Creator<LiveListParam> CREATOR = creator(LiveListParam.class);
}
