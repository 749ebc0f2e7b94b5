/*
 * Models one comment as a node in a tree: list and childList each hold nested CommentBean objects,
 * so a comment carries its replies. Server fields and three boolean flags travel together through
 * a Parcel. The Parcel constructor and writeToParcel walk the 24 fields in one fixed order. The
 * two nested lists are written and read recursively through CREATOR, so a whole reply tree is
 * flattened depth first and rebuilt on read.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {
    /**
     * Stored separately from list and childList; nothing here keeps it equal to either list's
     * size.
     */
    private int childNum;
    private String content;
    private String contentId;
    private int contentType;
    private String createTime;
    private String firstCommentId;
    private String headImg;
    private String id;
    private int isPraise;
    private List<CommentBean> list;
    private String originalTitle;
    private int praiseNum;
    private String province;
    private String region;
    private String replyId;
    private String replyUsername;
    private int state;
    private String txt;
    private String username;
    /**
     * Stored as a String here, unlike the int field of the same name in LiveNewBean.
     */
    private String mListpattern;
    private boolean hasExpand;
    private boolean viewAllReplies;
    private List<CommentBean> childList;
    private boolean expand;

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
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

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(String mListpattern) {
        this.mListpattern = mListpattern;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public boolean isViewAllReplies() {
        return viewAllReplies;
    }

    public void setViewAllReplies(boolean viewAllReplies) {
        this.viewAllReplies = viewAllReplies;
    }

    public List<CommentBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CommentBean> childList) {
        this.childList = childList;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public CommentBean() {
    }

    /**
     * Must read fields in the exact order writeToParcel writes them. A Parcel stores no names, so
     * an inserted or reordered field shifts every later read.
     */
    protected CommentBean(Parcel in) {
        this.childNum = in.readInt();
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.firstCommentId = in.readString();
        this.headImg = in.readString();
        this.id = in.readString();
        this.isPraise = in.readInt();
        // Each nested element is built by this same constructor, so its own list and childList are
        // read before this comment's remaining fields. A null list reads back as null.
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.originalTitle = in.readString();
        this.praiseNum = in.readInt();
        this.province = in.readString();
        this.region = in.readString();
        this.replyId = in.readString();
        this.replyUsername = in.readString();
        this.state = in.readInt();
        this.txt = in.readString();
        this.username = in.readString();
        this.mListpattern = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        this.hasExpand = in.readByte() != 0;
        this.viewAllReplies = in.readByte() != 0;
        this.childList = in.createTypedArrayList(CommentBean.CREATOR);
        this.expand = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example stream for a comment with one reply in list and a null childList: this comment's
     * fields up to isPraise, then the list length and the reply's whole record, then this
     * comment's fields from originalTitle on, with a null marker where childList goes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.childNum);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeString(this.firstCommentId);
        dest.writeString(this.headImg);
        dest.writeString(this.id);
        dest.writeInt(this.isPraise);
        // Each element is written through its own writeToParcel, which recurses into that
        // element's lists. The comments must therefore form a tree, because an element that
        // contains itself directly or indirectly would recurse without end.
        dest.writeTypedList(this.list);
        dest.writeString(this.originalTitle);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.province);
        dest.writeString(this.region);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUsername);
        dest.writeInt(this.state);
        dest.writeString(this.txt);
        dest.writeString(this.username);
        dest.writeString(this.mListpattern);
        // Written as 1 for true and 0 for false, so the constructor's != 0 test restores the
        // value.
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.viewAllReplies ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.childList);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by this class's constructor for both nested lists and by CommentListResult for its
     * top-level list.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
