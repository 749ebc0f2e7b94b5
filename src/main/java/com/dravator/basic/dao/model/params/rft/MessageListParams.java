/*
 * Holds paging numbers, program and channel ids and a millisecond time value for a list request.
 * All are set and read through plain accessors with no validation.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class MessageListParams extends BaseParam {

    private int pageSize;
    private int pageNum;
    private String programId;
    private String channelId;
    /**
     * A long so it can hold a millisecond value without overflow. Nothing here reads the clock, so
     * it is 0 until the caller sets it.
     */
    private long currentTimeMillis;

    public MessageListParams() {
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public static final Creator<MessageListParams> CREATOR = creator(MessageListParams.class);
}
