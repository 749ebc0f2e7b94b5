/*
 * Holds an int content type, a keyword, and a page number and size for a paged content list.
 * Nothing is validated, so unset values are 0 or null.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetContentListParams extends BaseParam {

    /**
     * An int, so within this class an unset type cannot be told apart from 0.
     */
    private int contentType;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public GetContentListParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public static final Creator<GetContentListParams> CREATOR = creator(GetContentListParams.class);
}
