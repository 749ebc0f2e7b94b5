/*
 * Holds a paged task query over BaseParam: completeState, pageNum and pageSize as ints that start
 * at 0, plus us. Field initializers run before the constructor body, so us is taken from
 * sessionUs() each time an instance is built; with no getter or setter here, it keeps whatever
 * sessionUs returned at that moment even if the session changes later.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class PunchTheClockTaskParam extends BaseParam {

    private int completeState;
    private int pageNum;
    private int pageSize;
    /** The user whose tasks these are: a JSON body carries no base parameters (BaseParam.getMap gives them to forms). */
    private String us = sessionUs();

    public PunchTheClockTaskParam() {
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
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

    public static final Creator<PunchTheClockTaskParam> CREATOR = creator(PunchTheClockTaskParam.class);
}
