/*
 * Serializable holder of one message's id, content, creation-time string and int read state.
 * Because it is Serializable, LeaveMessageResponse can put a list of these into a Parcel with
 * writeList. id has a getter but no setter.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean implements java.io.Serializable {
    private String id;
    private String content;
    private String createTime;
    private int readState;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
