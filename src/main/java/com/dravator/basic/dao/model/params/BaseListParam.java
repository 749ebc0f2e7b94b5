package com.dravator.basic.dao.model.params;

/**
 * Params of a paged list: the page number and the page size go in the map with the other fields.
 */
public class BaseListParam extends BaseParam {

    public static final Creator<BaseListParam> CREATOR = creator(BaseListParam.class);

    private int pageNum;
    private int pageSize;

    public BaseListParam() {
    }

    public BaseListParam(int pageNum) {
        this.pageNum = pageNum;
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
}
