/*
 * Holds a page number, a page size and a keyword for a paged topic list. Every field passes
 * through its setter unchecked.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class TopicListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Declared after the accessors and takes no arguments, so all fields start at 0 or null until
     * their setters run.
     */
    public TopicListParams() {
    }

    public static final Creator<TopicListParams> CREATOR = creator(TopicListParams.class);
}
