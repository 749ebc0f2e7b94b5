/*
 * Carries a comment's text and the content it belongs to, plus a replyId and a firstCommentId for
 * placing it among other comments; all four are Strings with getters and setters.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddCommentParams extends BaseParam {

    private String txt;
    private String contentId;
    /**
     * replyId and firstCommentId both default to null and are independent; nothing here requires
     * one when the other is set.
     */
    private String replyId;
    private String firstCommentId;

    public AddCommentParams() {
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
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

    public static final Creator<AddCommentParams> CREATOR = creator(AddCommentParams.class);
}
