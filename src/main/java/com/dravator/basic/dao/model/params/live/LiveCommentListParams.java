/*
 * Asks for one page of the comments on a live broadcast: liveId picks the broadcast, and pageNum
 * and pageSize pick the page within its comment list.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveCommentListParams extends BaseParam {

    /** The page type of the live-training centre's comment list. */
    public static final int TRAIN_CENTER = 1;

    private String liveId;
    /**
     * Both page ints default to 0 if their setters are never called, so a fresh instance asks for
     * page 0 of size 0.
     */
    private int pageNum;
    private int pageSize;

    public LiveCommentListParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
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

    public static final Creator<LiveCommentListParams> CREATOR = creator(LiveCommentListParams.class);
}
