/*
 * contentId names the post, and pageNum and pageSize pick the page. Being ints, the page numbers
 * are sent as text even when they are 0.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

/** One page of a community post's comments. */
public class NeighborDetailedCommentParams extends BaseParam {

    private String contentId;
    private int pageNum;
    private int pageSize;

    public NeighborDetailedCommentParams() {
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
     * The CREATOR is static, so fields() skips it and it never appears among the request's map
     * entries.
     */
    public static final Creator<NeighborDetailedCommentParams> CREATOR = creator(NeighborDetailedCommentParams.class);
}
