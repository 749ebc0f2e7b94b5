/*
 * Holds paging numbers, an int type and a category id for a list request. Each is stored
 * unchecked, with the ints at 0 and the id null until set.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class VodMoreListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private int type;
    /**
     * A String id passed through unchanged, and null when never set.
     */
    private String categoryId;

    public VodMoreListParams() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public static final Creator<VodMoreListParams> CREATOR = creator(VodMoreListParams.class);
}
