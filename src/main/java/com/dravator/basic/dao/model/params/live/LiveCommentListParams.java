package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveCommentListParams extends BaseParam {

    /** The page type of the live-training centre's comment list. */
    public static final int TRAIN_CENTER = 1;

    private int pageNum;

    public LiveCommentListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public static final Creator<LiveCommentListParams> CREATOR = creator(LiveCommentListParams.class);
}
