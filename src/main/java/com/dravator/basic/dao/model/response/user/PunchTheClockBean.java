/*
 * Plain holder for one content item: its id, title and type, an int state, and comment, praise,
 * share and visit counts. It is not Parcelable and has no logic beyond getters and setters.
 */
package com.dravator.basic.dao.model.response.user;

public class PunchTheClockBean {
    private int commentNum;
    private String contentId;
    private String contentTitle;
    /**
     * contentType and state are raw int codes; the class declares no constants for them, and both
     * default to 0 until set.
     */
    private int contentType;
    /**
     * The counters are ints, so each starts at 0 and holds whatever value the setter receives,
     * including negatives.
     */
    private int praiseNum;
    private int shareNum;
    private int state;
    private int visitNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }
}
