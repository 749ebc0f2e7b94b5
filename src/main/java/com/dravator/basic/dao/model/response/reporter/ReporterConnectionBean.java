/*
 * Holds one entry of the list that ReporterConnectionResponse carries: a string id, a creation
 * time kept as unparsed text, and an integer state that reads 0 until set.
 */
package com.dravator.basic.dao.model.response.reporter;

public class ReporterConnectionBean {
    private String id;
    private String createTime;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
