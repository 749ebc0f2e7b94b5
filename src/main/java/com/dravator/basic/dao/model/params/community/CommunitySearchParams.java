/*
 * Sends keyword, channelId and one page's numbers. getMapNotNull drops a null string, but pageNum
 * and pageSize are ints, so they are always present as text.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommunitySearchParams extends BaseParam {
    private String keyword;
    private String channelId;
    private int pageNum;
    private int pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    /**
     * This is the no-argument constructor that creator() looks up, even though it sits after the
     * accessors. If it is removed while another constructor is added, unparceling throws.
     */
    public CommunitySearchParams() {
    }

    public static final Creator<CommunitySearchParams> CREATOR = creator(CommunitySearchParams.class);
}
