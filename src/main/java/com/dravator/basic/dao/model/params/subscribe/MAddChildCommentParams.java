/*
 * Bundles four string values, content, contentId, replyId and firstCommentId, on top of BaseParam,
 * each with a plain getter and setter. Nothing is validated or defaulted, so any field the caller
 * skips stays null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MAddChildCommentParams extends BaseParam {

    private String content;
    private String contentId;
    private String replyId;
    /**
     * Sits beside replyId, so one request carries both the direct target id and this first-level
     * id, each set separately.
     */
    private String firstCommentId;

    public MAddChildCommentParams() {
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

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public static final Creator<MAddChildCommentParams> CREATOR = creator(MAddChildCommentParams.class);
}
