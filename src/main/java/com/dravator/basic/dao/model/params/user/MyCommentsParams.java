/*
 * Holds a page number and a page size over BaseParam. Both are ints that start at 0, with no
 * default or range check here, so the caller has to set them; CREATOR is built by the inherited
 * creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class MyCommentsParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public MyCommentsParams() {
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

    public static final Creator<MyCommentsParams> CREATOR = creator(MyCommentsParams.class);
}
