/*
 * Holds per-item counters and flags for one piece of content, keyed by beanId: six int counts
 * (collect, comment, praise, read, share, visit) plus two booleans, collected and praise. It
 * implements Parcelable directly rather than through BaseResponse, so it has no response envelope,
 * and NewsPropertiesResult reads it as a list element. Setters only store values, and nothing
 * checks that counts are non-negative.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsPropertiesBean implements Parcelable {
    private String beanId;
    private int collectCount;
    private int commentCount;
    private int praiseCount;
    private int readCount;
    private int shareCount;
    private int visitCount;
    private boolean collected;
    private boolean praise;

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public NewsPropertiesBean() {
    }

    /**
     * Field order here must mirror writeToParcel exactly, because a Parcel is read back by
     * position: a string and six ints, then two bytes.
     */
    protected NewsPropertiesBean(Parcel in) {
        this.beanId = in.readString();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.readCount = in.readInt();
        this.shareCount = in.readInt();
        this.visitCount = in.readInt();
        // Booleans travel as bytes, and any non-zero byte reads as true. writeToParcel writes only
        // 1 or 0, so a true collected flag goes out as 1 and comes back true.
        this.collected = in.readByte() != 0;
        this.praise = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beanId);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.readCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.visitCount);
        // Writes 1 for true and 0 for false to match the readByte() != 0 check in the Parcel
        // constructor.
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.praise ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<NewsPropertiesBean> CREATOR = new Parcelable.Creator<NewsPropertiesBean>() {
        @Override
        public NewsPropertiesBean createFromParcel(Parcel source) {
            return new NewsPropertiesBean(source);
        }

        @Override
        public NewsPropertiesBean[] newArray(int size) {
            return new NewsPropertiesBean[size];
        }
    };

    /**
     * Convenience constructor that sets only beanId, so every count starts at 0 and both flags at
     * false, the Java defaults.
     */
    public NewsPropertiesBean(String beanId) {
        this.beanId = beanId;
    }
}
