/*
 * Asks for a page of a channel's contents, chosen by channel id or code and narrowed by keyword,
 * color and a start and end date. Every field has a getter and setter and starts at null or 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetChannelAllContentsParams extends BaseParam {

    /**
     * channelId and channelCode are independent; the class does not require either one.
     */
    private String channelId;
    private String channelCode;
    private int pageNum;
    private int pageSize;
    /**
     * keyword and color are Strings held as set and null unless their setters run.
     */
    private String keyword;
    private String color;
    /**
     * The dates are Strings passed through as set; no parsing or ordering check is done here.
     */
    private String startDate;
    private String endDate;

    public GetChannelAllContentsParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public static final Creator<GetChannelAllContentsParams> CREATOR = creator(GetChannelAllContentsParams.class);
}
