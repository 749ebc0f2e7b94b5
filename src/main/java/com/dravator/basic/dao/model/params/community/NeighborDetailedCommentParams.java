package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class NeighborDetailedCommentParams extends BaseParam {


    public NeighborDetailedCommentParams() {
    }

    public static final Creator<NeighborDetailedCommentParams> CREATOR = creator(NeighborDetailedCommentParams.class);
}
