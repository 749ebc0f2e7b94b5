/*
 * Describes one page of news picked by a channel code and a site code, with a long time value
 * alongside. All five fields are independent mutable values, and the class imposes no order of
 * setter calls and no relation between them.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetNewsBySiteCodeParams extends BaseParam {

    private String channelCode;
    private String siteCode;
    private int pageNum;
    private int pageSize;
    /**
     * Kept as a long, so it holds values past the int range and reads 0 when never set.
     */
    private long currentTimeMillis;

    public GetNewsBySiteCodeParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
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

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    /**
     * Initialized once with the class, through the inherited creator helper.
     */
    public static final Creator<GetNewsBySiteCodeParams> CREATOR = creator(GetNewsBySiteCodeParams.class);
}
