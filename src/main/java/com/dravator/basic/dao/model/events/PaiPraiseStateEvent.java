/*
 * Mutable set of counters and states for one item, identified by id. It is built empty and then
 * filled through setters, so receivers see only what the sender set.
 */
package com.dravator.basic.dao.model.events;

public class PaiPraiseStateEvent {

    /**
     * Defaults to -1 rather than 0, so a receiver can tell an unset comment count from a real
     * count of zero. The other counts default to 0.
     */
    private int commentCount = -1;
    private int praiseCount;
    private int isPraise;
    private int shareCount;
    private int activityFlag;
    private String id;
    private int isCollect;

    /**
     * Leaves id null and every int except commentCount at 0 until a setter runs.
     */
    public PaiPraiseStateEvent() {
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
