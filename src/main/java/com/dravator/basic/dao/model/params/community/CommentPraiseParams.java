/*
 * Names one comment by commentId. The session "us" is added beside it unless the caller's map
 * already holds a non-empty "us".
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommentPraiseParams extends BaseParam {

    private String commentId;

    public CommentPraiseParams() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public static final Creator<CommentPraiseParams> CREATOR = creator(CommentPraiseParams.class);
}
