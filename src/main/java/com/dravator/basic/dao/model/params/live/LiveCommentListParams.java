package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveCommentListParams extends BaseParam {

    private int pageNum;

    public LiveCommentListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public static final Creator<LiveCommentListParams> CREATOR = creator(LiveCommentListParams.class);
}
