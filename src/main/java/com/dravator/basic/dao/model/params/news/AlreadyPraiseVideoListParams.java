/*
 * Holds only the page number and page size for a list of videos already praised; both ints default
 * to 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class AlreadyPraiseVideoListParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public AlreadyPraiseVideoListParams() {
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
     * Made by the inherited creator helper from this class object.
     */
    public static final Creator<AlreadyPraiseVideoListParams> CREATOR = creator(AlreadyPraiseVideoListParams.class);
}
