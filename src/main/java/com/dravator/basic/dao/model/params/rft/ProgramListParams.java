/*
 * Holds a channel id with paging numbers for a list request. All fields are plain and unchecked,
 * with the ints at 0 and the id null until set.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class ProgramListParams extends BaseParam {

    private String channelId;
    /**
     * Neither page field is range-checked, so 0 or negative values pass through as set.
     */
    private int pageNum;
    private int pageSize;

    public ProgramListParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public static final Creator<ProgramListParams> CREATOR = creator(ProgramListParams.class);
}
