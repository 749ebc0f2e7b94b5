/*
 * Holds a channel id, paging numbers and a millisecond time value for a list request, all stored
 * as plain, unchecked fields.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class RftActivityParams extends BaseParam {

    private String channelId;
    private int pageNum;
    /**
     * A long holding milliseconds. It is 0 until set and is not taken from the clock by this
     * class.
     */
    private long currentTimeMillis;
    /**
     * pageSize is declared apart from pageNum, but both are plain ints that start at 0 and are
     * never checked.
     */
    private int pageSize;

    public RftActivityParams() {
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

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static final Creator<RftActivityParams> CREATOR = creator(RftActivityParams.class);
}
