package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveNewListParam extends BaseParam {

    private int state;
    private int pageNum;
    private int pageSize;
    /** The user whose bookings these are: a JSON body carries no base parameters (BaseParam.getMap gives them to forms). */
    private String us = sessionUs();

    public LiveNewListParam() {
    }

    public LiveNewListParam(int state, int pageNum, int pageSize) {
        this.state = state;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public static final Creator<LiveNewListParam> CREATOR = creator(LiveNewListParam.class);
}
