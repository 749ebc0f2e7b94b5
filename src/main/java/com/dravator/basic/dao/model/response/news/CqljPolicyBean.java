/*
 * Plain Serializable holder of an id, a name and a creation time, all strings. It has no
 * Parcelable support and no logic beyond getters and setters.
 */
package com.dravator.basic.dao.model.response.news;

public class CqljPolicyBean implements java.io.Serializable {
    private String createTime;
    private String id;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
