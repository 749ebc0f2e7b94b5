package com.dravator.basic.dao.model.response.community;

import java.util.List;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

public class CommunityListBean {
    private int commentCount;
    private String content;
    private String createtime;
    private String id;
    private List<ImageInfo> imgList;
    private int praiseCount;
    private String publishTime;
    private int shareCount;
    private String title;
    private String topPlateName;
    private String url;
    private String userImg;
    private String userName;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageInfo> imgList) {
        this.imgList = imgList;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
