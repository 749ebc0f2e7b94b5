/*
 * Holds ten plain fields with getters and setters and implements neither Parcelable nor
 * Serializable, so it cannot be written into a Parcel or Bundle as it stands.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.Map;
public class StickNewsGuiYangBean {
    /**
     * Values in contentInfo are typed only as Object, so a reader must check and cast each one.
     * The map is stored and returned by reference, so changes made through the getter, or to the
     * map passed to the setter, show up in this object.
     */
    private Map<String,Object> contentInfo;
    private String contentUrl;
    private String createTime;
    private String endTime;
    private String id;
    /**
     * sort, state and storyType are 0 when never set.
     */
    private int sort;
    private String startTime;
    private int state;
    private int storyType;
    private String title;

    public Map<String,Object> getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(Map<String,Object> contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStoryType() {
        return storyType;
    }

    public void setStoryType(int storyType) {
        this.storyType = storyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
