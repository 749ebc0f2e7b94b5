/*
 * Parcelable comment node holding text, author and time strings, praise and child counts, and a
 * list of further MNewsCommentResponse objects, so comments form a tree. Parceling recurses
 * through that list with this class's own CREATOR, and each child writes its own fields and
 * children in the same fixed order. The hasExpand flag is parceled with the rest, so it survives a
 * round trip. childNum is a separate int and is not derived from the nested list's size.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class MNewsCommentResponse implements Parcelable {
    private String beCommentName;
    private int childNum;
    private String commentPresenter;
    private String content;
    private String createTime;
    private String id;
    private int isPraise;
    private int level;
    /**
     * Nested comments of the same type. Null and empty stay distinct across parceling, because
     * writeTypedList and createTypedArrayList keep null as null.
     */
    private List<MNewsCommentResponse> list;
    private int praiseNum;
    private String region;
    private String userName;
    private String userPortrait;
    /**
     * Defaults to false and is parceled as one byte, 1 or 0.
     */
    private boolean hasExpand;

    public String getBeCommentName() {
        return beCommentName;
    }

    public void setBeCommentName(String beCommentName) {
        this.beCommentName = beCommentName;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getCommentPresenter() {
        return commentPresenter;
    }

    public void setCommentPresenter(String commentPresenter) {
        this.commentPresenter = commentPresenter;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public MNewsCommentResponse() {
    }

    /**
     * Reads each value in the order writeToParcel writes it. There is no base class to read first,
     * since this type implements Parcelable directly.
     */
    protected MNewsCommentResponse(Parcel in) {
        this.beCommentName = in.readString();
        this.childNum = in.readInt();
        this.commentPresenter = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.isPraise = in.readInt();
        this.level = in.readInt();
        // Rebuilds children recursively. Each createFromParcel call runs this constructor again
        // and consumes a child's whole subtree before this node's praiseNum is read.
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.praiseNum = in.readInt();
        this.region = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        // Any nonzero byte means true.
        this.hasExpand = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beCommentName);
        dest.writeInt(this.childNum);
        dest.writeString(this.commentPresenter);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.level);
        // Writes each child in full, recursively, so the list must form a tree. A comment
        // reachable from its own list would make writing never end.
        dest.writeTypedList(this.list);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.region);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        // Writes 1 or 0, which the constructor decodes with its nonzero check.
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
    }

    /**
     * Used both to unparcel standalone comments and, through createTypedArrayList, to rebuild
     * every nested child list.
     */
    public static final Parcelable.Creator<MNewsCommentResponse> CREATOR = new Parcelable.Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel source) {
            return new MNewsCommentResponse(source);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };
}
