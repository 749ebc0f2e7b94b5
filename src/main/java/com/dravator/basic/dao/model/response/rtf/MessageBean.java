/*
 * Holds one entry of a MessageListResult: text, user and to-user names and head images, an
 * attached resource with size and type, reply ids, activity fields, site, audit time, state and a
 * shield value. It is Parcelable, and writeToParcel and the Parcel constructor walk all
 * twenty-four fields in declaration order, seventeen as strings and seven as ints, so the two
 * methods form one fixed layout. Nothing is validated; each value is stored and returned as
 * received.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {
    private String activityId;
    /**
     * activityType and commentType are raw int codes; no constants or checks limit their range
     * here.
     */
    private int activityType;
    private String activityUrl;
    private String auditTime;
    private int commentType;
    private String createtime;
    private String id;
    /**
     * The resource dimensions are ints, while resourceLength is a String, so the length is
     * parcelled with writeString and must not be read with readInt.
     */
    private int resourceHeight;
    private String resourceLength;
    private String resourcePath;
    private int resourceType;
    private int resourceWidth;
    /**
     * toUserName and toUserHeadImg sit far apart in the parcel layout, thirteenth and
     * twenty-fourth, so a change to either must be made at its own position.
     */
    private String toUserName;
    private String txt;
    private String userHeadImg;
    private String userId;
    private String userName;
    /**
     * isShield is an int rather than a boolean, unlike the shield flag of EPGBean, and travels as
     * a full int, keeping any value such as 2.
     */
    private int isShield;
    private String phone;
    /**
     * replyId and replyUserId are plain strings with no checked link to id or userId, and a null
     * survives the parcel.
     */
    private String replyId;
    private String replyUserId;
    private String siteId;
    /**
     * state is an int code parcelled between siteId and toUserHeadImg; a default 0 cannot be told
     * apart from an explicit 0.
     */
    private int state;
    private String toUserHeadImg;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResourceHeight() {
        return resourceHeight;
    }

    public void setResourceHeight(int resourceHeight) {
        this.resourceHeight = resourceHeight;
    }

    public String getResourceLength() {
        return resourceLength;
    }

    public void setResourceLength(String resourceLength) {
        this.resourceLength = resourceLength;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getResourceWidth() {
        return resourceWidth;
    }

    public void setResourceWidth(int resourceWidth) {
        this.resourceWidth = resourceWidth;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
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

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getToUserHeadImg() {
        return toUserHeadImg;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public MessageBean() {
    }

    /**
     * Reads by position with no tags, so order is the only link to writeToParcel; swapping two
     * adjacent string reads, such as userId and userName, would silently exchange their values,
     * while swapping a string with an int would misalign every later field.
     */
    protected MessageBean(Parcel in) {
        this.activityId = in.readString();
        this.activityType = in.readInt();
        this.activityUrl = in.readString();
        this.auditTime = in.readString();
        this.commentType = in.readInt();
        this.createtime = in.readString();
        this.id = in.readString();
        this.resourceHeight = in.readInt();
        this.resourceLength = in.readString();
        this.resourcePath = in.readString();
        this.resourceType = in.readInt();
        this.resourceWidth = in.readInt();
        this.toUserName = in.readString();
        this.txt = in.readString();
        this.userHeadImg = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        // isShield is read with readInt to match writeInt, and sits between userName and phone in
        // both lists.
        this.isShield = in.readInt();
        this.phone = in.readString();
        this.replyId = in.readString();
        this.replyUserId = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.toUserHeadImg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen strings and seven ints; a field added to the class must go in at the same
     * position here and in the Parcel constructor, or the two disagree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeInt(this.activityType);
        dest.writeString(this.activityUrl);
        dest.writeString(this.auditTime);
        dest.writeInt(this.commentType);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.resourceHeight);
        dest.writeString(this.resourceLength);
        dest.writeString(this.resourcePath);
        dest.writeInt(this.resourceType);
        dest.writeInt(this.resourceWidth);
        dest.writeString(this.toUserName);
        dest.writeString(this.txt);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.isShield);
        dest.writeString(this.phone);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUserId);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.toUserHeadImg);
    }

    /**
     * MessageListResult passes this to createTypedArrayList to rebuild each element; newArray
     * returns an array of null slots for Parcel to fill.
     */
    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
