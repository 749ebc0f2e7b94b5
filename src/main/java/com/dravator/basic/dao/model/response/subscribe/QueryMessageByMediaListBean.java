/*
 * Holds one entry as strings: an id, content, creation time, state, user name, portrait and sign.
 * It is Serializable so that QueryMessageByMediaBean can parcel a whole list of them in one
 * writeSerializable call.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class QueryMessageByMediaListBean implements java.io.Serializable {
    /**
     * Has a getter but no setter, unlike the fields below.
     */
    private String id;

    public String getId() {
        return id;
    }

    private String content;
    private String createTime;
    /**
     * Kept as a string rather than a number, and this class maps none of its values.
     */
    private String state;
    private String userName;
    private String userPortrait;
    private String userSign;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }
}
