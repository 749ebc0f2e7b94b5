/*
 * A Parcelable holder for one entry of a push message list: content, contentId, contentType,
 * createtime, id, isTiming, timing, title, type and url. writeToParcel and the Parcel constructor
 * must walk these ten fields in the same order, eight strings and two ints. CREATOR is the hook
 * that createTypedArrayList in PushMessageResponse uses to rebuild each entry of its list.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgChildEntity implements Parcelable {
    private String content;
    /**
     * contentId and id are separate strings; nothing here ties one to the other.
     */
    private String contentId;
    /**
     * contentType and isTiming are ints whose values this class never checks; an unset one reads
     * as 0.
     */
    private int contentType;
    private String createtime;
    private String id;
    private int isTiming;
    private String timing;
    private String title;
    private String type;
    private String url;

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

    public int getIsTiming() {
        return isTiming;
    }

    public void setIsTiming(int isTiming) {
        this.isTiming = isTiming;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PushMsgChildEntity() {
    }

    /**
     * Mirrors writeToParcel field by field, with the two ints in third and sixth place; swapping
     * any read puts a string read on an int slot and corrupts every later field.
     */
    protected PushMsgChildEntity(Parcel in) {
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.createtime = in.readString();
        this.id = in.readString();
        this.isTiming = in.readInt();
        this.timing = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.isTiming);
        dest.writeString(this.timing);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<PushMsgChildEntity> CREATOR = new Parcelable.Creator<PushMsgChildEntity>() {
        @Override
        public PushMsgChildEntity createFromParcel(Parcel source) {
            return new PushMsgChildEntity(source);
        }

        @Override
        public PushMsgChildEntity[] newArray(int size) {
            return new PushMsgChildEntity[size];
        }
    };
}
