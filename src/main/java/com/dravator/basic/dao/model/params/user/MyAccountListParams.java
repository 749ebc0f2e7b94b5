/*
 * Holds query values over BaseParam for a paged list: an end time, a media id and a content id as
 * strings, and cash type, page number, page size, type and client type as ints. The ints start at
 * 0 and the strings at null, and nothing here fills in a default or checks a range, so a caller
 * that never calls setPageNum or setPageSize leaves both at 0. CREATOR is built by the inherited
 * creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class MyAccountListParams extends BaseParam {

    /**
     * Kept as a string, so its format is whatever the caller passes; nothing in this class parses
     * or compares it.
     */
    private String endTime;
    private int cashType;
    private int pageNum;
    private int pageSize;
    private String mediaId;
    private int type;
    private int clientType;
    private String contentId;

    public MyAccountListParams() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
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

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public static final Creator<MyAccountListParams> CREATOR = creator(MyAccountListParams.class);
}
