/*
 * Carries the arguments for a paged fetch of replies under one comment: two string ids, a long
 * time value, and a page size and number. Every field is a plain mutable value with a matching
 * getter and setter and no checks, so unset strings stay null and unset numbers stay 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetChildCommentListParams extends BaseParam {

    private String id;
    private String replyId;
    /**
     * Declared long, so values beyond the int range fit; it reads 0 until set.
     */
    private long currentTimeMillis;
    private int pageSize;
    private int pageNum;

    public GetChildCommentListParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Built once when the class is initialized, by the inherited creator helper given this class's
     * literal.
     */
    public static final Creator<GetChildCommentListParams> CREATOR = creator(GetChildCommentListParams.class);
}
