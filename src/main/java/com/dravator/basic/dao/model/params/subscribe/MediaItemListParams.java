/*
 * Holds paged list parameters scoped by a user id and a code, each with a plain getter and setter.
 * pageNum and pageSize start at 0, and userId and code start at null. SearchMediaItemParams shares
 * the paging fields and code.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaItemListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String userId;
    private String code;

    public MediaItemListParams() {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static final Creator<MediaItemListParams> CREATOR = creator(MediaItemListParams.class);
}
