/*
 * Asks for a page of news filtered by content type, search key and color. Only pageNum, pageSize
 * and color have accessors; contentType and searchKey are set through the two-argument constructor
 * alone.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class ClassifySearchNewsParam extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String color;
    private String contentType;
    private String searchKey;

    public ClassifySearchNewsParam() {
    }

    /**
     * Leaves pageNum and pageSize at 0 and color null until their setters run.
     */
    public ClassifySearchNewsParam(String contentType, String searchKey) {
        this.contentType = contentType;
        this.searchKey = searchKey;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public static final Creator<ClassifySearchNewsParam> CREATOR = creator(ClassifySearchNewsParam.class);
}
