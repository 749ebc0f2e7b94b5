/*
 * Holds seven string attributes of an activity attached to a comment, with no parsing or
 * validation, so createtime and url stay raw text and every field is null until its setter runs.
 * It implements Serializable because LiveCommentBean, itself Serializable, keeps one in its
 * activityInfo field, and serializing a comment walks into that field too.
 */
package com.dravator.basic.dao.model.response.live;

public class ActivityInfoBean implements java.io.Serializable {
    private String contentType;
    private String coverImg;
    private String createtime;
    private String headImg;
    private String id;
    private String title;
    private String url;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
