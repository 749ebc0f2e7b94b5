/*
 * Holds one live comment: author ids, names and avatar, the text, a creation time string, a site
 * id, an int type, and nested ActivityInfoBean and GiftRecordEntity records. It is Serializable,
 * and both nested classes are too, because LiveCommentListResult writes its list with
 * Parcel.writeList, which stores non-Parcelable elements through Java serialization; a nested
 * field of a non-serializable type would make that write fail. All fields are plain data with no
 * validation.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveCommentBean implements java.io.Serializable {
    /**
     * Null until setActivityInfo runs, so callers reading its nested fields need a null check;
     * giftRecord below behaves the same way.
     */
    private ActivityInfoBean activityInfo;
    private String content;
    private String createtime;
    private String dftName;
    private GiftRecordEntity giftRecord;
    private String id;
    private String newUserName;
    private String siteId;
    /**
     * type defaults to 0 when never set, and this class assigns no meaning to its values.
     */
    private int type;
    private String userHead;
    private String userId;
    private String userName;

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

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

    public String getDftName() {
        return dftName;
    }

    public void setDftName(String dftName) {
        this.dftName = dftName;
    }

    public GiftRecordEntity getGiftRecord() {
        return giftRecord;
    }

    public void setGiftRecord(GiftRecordEntity giftRecord) {
        this.giftRecord = giftRecord;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
