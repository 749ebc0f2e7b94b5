package com.dravator.basic.dao.model.response.strait;

import java.util.List;

public class PostData {
    private String address;
    private int commentCount;
    private String content;
    private String createtime;
    private List<PostFileData> files;
    private String id;
    private int isOpenComment;
    private int itemType;
    private String plateCode;
    private int praiseCount;
    private String reason;
    private int shareCount;
    private int state;
    private String title;
    private String topPlateName;
    private List<PostTopicData> topicIdAndName;
    private String userId;
    private String userImg;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public List<PostFileData> getFiles() {
        return files;
    }

    public void setFiles(List<PostFileData> files) {
        this.files = files;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsOpenComment() {
        return isOpenComment;
    }

    public void setIsOpenComment(int isOpenComment) {
        this.isOpenComment = isOpenComment;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    public void setTopPlateName(String topPlateName) {
        this.topPlateName = topPlateName;
    }

    public List<PostTopicData> getTopicIdAndName() {
        return topicIdAndName;
    }

    public void setTopicIdAndName(List<PostTopicData> topicIdAndName) {
        this.topicIdAndName = topicIdAndName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
