package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommentParams extends BaseParam {


    public CommentParams() {
    }

    public static final Creator<CommentParams> CREATOR = creator(CommentParams.class);
}
