/*
 * Holds paging numbers, an int type code and a channel id for a list request, all read and written
 * through plain accessors with no checks.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class ChoiceListParams extends BaseParam {

    /**
     * Nothing here enforces a range or a start page, so the values sent are whatever the caller
     * set, and 0 when never set.
     */
    private int pageNum;
    private int pageSize;
    private int type;
    private String channelId;

    public ChoiceListParams() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public static final Creator<ChoiceListParams> CREATOR = creator(ChoiceListParams.class);
}
