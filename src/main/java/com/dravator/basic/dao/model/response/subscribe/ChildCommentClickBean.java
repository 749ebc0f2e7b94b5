/*
 * Public-field holder of a parent comment id, a page number and a list position, plus a page size
 * that defaults to 10 and that no constructor changes.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class ChildCommentClickBean {

    public ChildCommentClickBean() {
    }


    public String parentId;
    public int pageNo;
    public int pageSize = 10;
    public int position;

    public ChildCommentClickBean(String parentId, int pageNo, int position) {
        this.parentId = parentId;
        this.pageNo = pageNo;
        this.position = position;
    }
}
