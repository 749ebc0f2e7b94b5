/*
 * Plain holder of a title and a publish time, both kept as strings. It implements neither
 * Parcelable nor Serializable.
 */
package com.dravator.basic.dao.model.response.news;

public class CollectBean {
    private String publishTime;
    private String title;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
