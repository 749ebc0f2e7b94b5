/*
 * Holds a user id and paging values, set together through the three-argument constructor because
 * the class has no setters.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MineCollectionParams extends BaseParam {

    private String userId;
    private int pageNum;
    private int pageSize;

    public MineCollectionParams() {
    }

    /**
     * The arguments map one to one onto the fields; the no-arg constructor leaves them at null, 0
     * and 0 instead.
     */
    public MineCollectionParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public static final Creator<MineCollectionParams> CREATOR = creator(MineCollectionParams.class);

    public int getPageNum() {
        return pageNum;
    }
}
