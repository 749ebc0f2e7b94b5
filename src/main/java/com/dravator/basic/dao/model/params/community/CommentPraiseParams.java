package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommentPraiseParams extends BaseParam {


    public CommentPraiseParams() {
    }

    public static final Creator<CommentPraiseParams> CREATOR = creator(CommentPraiseParams.class);
}
