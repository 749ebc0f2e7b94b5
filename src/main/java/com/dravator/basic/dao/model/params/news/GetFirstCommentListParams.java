/*
 * Holds the arguments for a paged list of top-level comments: one string id plus a page size and
 * number. All are plain fields behind getters and setters, with no validation.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetFirstCommentListParams extends BaseParam {

    private String id;
    private int pageSize;
    private int pageNum;

    public GetFirstCommentListParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Created once at class initialization by the inherited creator helper for this exact class.
     */
    public static final Creator<GetFirstCommentListParams> CREATOR = creator(GetFirstCommentListParams.class);
}
