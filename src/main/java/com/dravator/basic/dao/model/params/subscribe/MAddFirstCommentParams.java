/*
 * Holds a comment's text and the id of the content it targets, with plain accessors. Unlike
 * MAddChildCommentParams it has no replyId or firstCommentId, and both fields stay null until set.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MAddFirstCommentParams extends BaseParam {

    private String content;
    private String contentId;

    public MAddFirstCommentParams() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public static final Creator<MAddFirstCommentParams> CREATOR = creator(MAddFirstCommentParams.class);
}
