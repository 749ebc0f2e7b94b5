/*
 * Holds one topic: title, text, cover image, URL, creation time, creator id, counts of fans,
 * visits and comments, and isTop as an int. Every field has a plain getter and setter, with no
 * checks or derived values; unlike the post types beside it, the class is not Parcelable.
 */
package com.dravator.basic.dao.model.response.strait;

public class TopicData {
    private String content;
    private String coverImg;
    /**
     * Kept as the raw string, so sorting or formatting by time falls to the reader.
     */
    private String createTime;
    private String createUserId;
    private int fansNum;
    private String id;
    /**
     * isTop and the three counts are ints that read 0 when absent, so a missing count and a true
     * zero look alike.
     */
    private int isTop;
    private String title;
    private String topicUrl;
    private int topicCommentNum;
    private int visitCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getTopicCommentNum() {
        return topicCommentNum;
    }

    public void setTopicCommentNum(int topicCommentNum) {
        this.topicCommentNum = topicCommentNum;
    }
}
