/*
 * Holds one comment's data as plain strings: its text, creation time, id, author name and head
 * image, plus replyName and shootTitle as given. Each field has only a getter and a setter, and
 * nothing is checked, parsed or derived.
 */
package com.dravator.basic.dao.model.response.shot;

public class CommentBean {
    private String content;
    /**
     * Kept as the raw string, so any parsing or sorting by time falls to the reader; it stays null
     * until set.
     */
    private String createtime;
    private String headImage;
    private String id;
    private String replyName;
    private String shootTitle;
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getShootTitle() {
        return shootTitle;
    }

    public void setShootTitle(String shootTitle) {
        this.shootTitle = shootTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
