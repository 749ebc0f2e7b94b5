/*
 * Carries the one commentId that a comment praise request needs. It is null until setCommentId is
 * called and is stored without checks.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NormalCommentPraiseParams extends BaseParam {

    private String commentId;

    public NormalCommentPraiseParams() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public static final Creator<NormalCommentPraiseParams> CREATOR = creator(NormalCommentPraiseParams.class);
}
