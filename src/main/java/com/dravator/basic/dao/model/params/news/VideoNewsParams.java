/*
 * Carries a keyword with a page number and size for a paged video news query. When setters are
 * skipped the keyword stays null and the paging values stay zero, and nothing here replaces them.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class VideoNewsParams extends BaseParam {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public VideoNewsParams() {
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

    /**
     * Built once when the class loads, via the inherited helper.
     */
    public static final Creator<VideoNewsParams> CREATOR = creator(VideoNewsParams.class);
}
