/*
 * Holds one post: author, text, address, counts, state, its files as PostFileData, its topics as
 * PostTopicData, and itemType, which getItemType hands to a multi-type list adapter through
 * MultiItemEntity. It copies itself through an Android Parcel: writeToParcel writes the nineteen
 * fields in a fixed order, with the two lists written as typed lists, and the Parcel constructor
 * reads them in that same order. The id-only constructor builds a stub whose other fields stay
 * null or 0 until set.
 */
package com.dravator.basic.dao.model.response.strait;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One post; itemType picks its row in the post lists. */
public class PostData implements Parcelable, MultiItemEntity {
    private String address;
    private int commentCount;
    private String content;
    private String createtime;
    /**
     * Null when the post has no files listed; a null list and an empty list each survive a parcel
     * round trip as they are.
     */
    private List<PostFileData> files;
    private String id;
    /**
     * isOpenComment, state and the three counts are ints that default to 0 when the server leaves
     * them out.
     */
    private int isOpenComment;
    /**
     * Defaults to 0 unless set, so a post whose type is never assigned takes whichever row the
     * adapter binds to type 0.
     */
    private int itemType;
    private String plateCode;
    private int praiseCount;
    private String reason;
    private int shareCount;
    private int state;
    private String title;
    private String topPlateName;
    /**
     * Topic entries carry only topicName here; a null list stays null through the parcel.
     */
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

    /**
     * Required by MultiItemEntity; it returns the stored itemType as is, so the row a post takes
     * depends only on what was set or parsed.
     */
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

    public PostData() {
    }

    /** A post known only by its id, until its detail arrives. */
    public PostData(String id) {
        // Every other field stays null or 0, so readers must not assume content, files or counts
        // are present yet.
        this.id = id;
    }

    /**
     * Reads in exactly the order writeToParcel writes; the two lists are rebuilt through
     * PostFileData.CREATOR and PostTopicData.CREATOR, so those types' own write and read orders
     * must also match.
     */
    protected PostData(Parcel in) {
        this.address = in.readString();
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.createtime = in.readString();
        this.files = in.createTypedArrayList(PostFileData.CREATOR);
        this.id = in.readString();
        this.isOpenComment = in.readInt();
        this.itemType = in.readInt();
        this.plateCode = in.readString();
        this.praiseCount = in.readInt();
        this.reason = in.readString();
        this.shareCount = in.readInt();
        this.state = in.readInt();
        this.title = in.readString();
        this.topPlateName = in.readString();
        this.topicIdAndName = in.createTypedArrayList(PostTopicData.CREATOR);
        this.userId = in.readString();
        this.userImg = in.readString();
        this.userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeTypedList(this.files);
        dest.writeString(this.id);
        dest.writeInt(this.isOpenComment);
        dest.writeInt(this.itemType);
        dest.writeString(this.plateCode);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.reason);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.topPlateName);
        dest.writeTypedList(this.topicIdAndName);
        dest.writeString(this.userId);
        dest.writeString(this.userImg);
        dest.writeString(this.userName);
    }

    /**
     * Used by Android to rebuild a PostData from a Parcel or to make an array of them, for example
     * when a post is passed in an Intent extra.
     */
    public static final Parcelable.Creator<PostData> CREATOR = new Parcelable.Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
