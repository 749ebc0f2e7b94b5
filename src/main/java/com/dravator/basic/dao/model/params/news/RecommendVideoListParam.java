/*
 * Describes a page of video recommendations tied to a channel id and a content id, with a page
 * number and size. All four fields are plain mutable values behind getters and setters, and
 * nothing checks that the ids are present or that the page values are positive.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class RecommendVideoListParam extends BaseParam {

    private String channelId;
    private String contentId;
    private int pageNum;
    private int pageSize;

    public RecommendVideoListParam() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    /**
     * Built once at class initialization by the inherited creator helper.
     */
    public static final Creator<RecommendVideoListParam> CREATOR = creator(RecommendVideoListParam.class);
}
