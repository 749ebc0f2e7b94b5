/*
 * Holds one comment of a post, with its nested replies as more PostCommentData in childrenComment,
 * and copies itself through an Android Parcel. writeToParcel writes the children first, then the
 * counts and strings in one fixed order, and the Parcel constructor reads them in the same order.
 * A field added to one side must be added to the other at the same place. Nesting is carried by
 * recursion: each child writes and reads its own children through CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

public class PostCommentData implements Parcelable {
    /**
     * Replies of the same type, so a comment tree of any depth can be held; it may be null when
     * none are sent.
     */
    private List<PostCommentData> childrenComment;
    /**
     * An int count kept apart from commentNum; both default to 0 when absent, so 0 cannot tell an
     * empty count from a missing one.
     */
    private int commentCount;
    /** The comment count of the whole post, sent with each of its comments. */
    private int commentNum;
    private String content;
    private String contentId;
    private String createtime;
    private String headImage;
    private String id;
    /**
     * praiseCount is an int defaulting to 0; no method here changes it, so a local update goes
     * through setPraiseCount.
     */
    private int praiseCount;
    private String province;
    private String region;
    private String replyName;
    private String title;
    private String userImg;
    private String userName;

    public List<PostCommentData> getChildrenComment() {
        return childrenComment;
    }

    public void setChildrenComment(List<PostCommentData> childrenComment) {
        this.childrenComment = childrenComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public PostCommentData() {
    }

    protected PostCommentData(Parcel in) {
        // Children come first because writeToParcel wrote them first; CREATOR builds each child,
        // which reads its own children in turn, and a list written as null comes back null.
        this.childrenComment = in.createTypedArrayList(PostCommentData.CREATOR);
        this.commentCount = in.readInt();
        this.commentNum = in.readInt();
        this.content = in.readString();
        this.contentId = in.readString();
        this.createtime = in.readString();
        this.headImage = in.readString();
        this.id = in.readString();
        this.praiseCount = in.readInt();
        this.province = in.readString();
        this.region = in.readString();
        this.replyName = in.readString();
        this.title = in.readString();
        this.userImg = in.readString();
        this.userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the constructor; the strings
        // may be null, which writeString and readString carry through.
        dest.writeTypedList(this.childrenComment);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.commentNum);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.createtime);
        dest.writeString(this.headImage);
        dest.writeString(this.id);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.province);
        dest.writeString(this.region);
        dest.writeString(this.replyName);
        dest.writeString(this.title);
        dest.writeString(this.userImg);
        dest.writeString(this.userName);
    }

    /**
     * The constructor's recursive createTypedArrayList call uses this CREATOR, and Android finds
     * it by this static name, so it must stay static and named CREATOR.
     */
    public static final Parcelable.Creator<PostCommentData> CREATOR = new Parcelable.Creator<PostCommentData>() {
        @Override
        public PostCommentData createFromParcel(Parcel source) {
            return new PostCommentData(source);
        }

        @Override
        public PostCommentData[] newArray(int size) {
            return new PostCommentData[size];
        }
    };
}
