/*
 * Holds paging values, a keyword and an int politic type for a paged list. The fields are
 * independent and unchecked, and they default to 0 or null.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetQaListParams extends BaseParam {

    private int pageNum;
    /**
     * An int that reads 0 when never set; the class does not restrict its range.
     */
    private int politicType;
    private int pageSize;
    private String keyword;

    public GetQaListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static final Creator<GetQaListParams> CREATOR = creator(GetQaListParams.class);
}
