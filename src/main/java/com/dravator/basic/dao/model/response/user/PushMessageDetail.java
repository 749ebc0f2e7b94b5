/*
 * A Parcelable holder for one push message's content, createtime, isTiming flag, timing and title,
 * so the message can be written to and rebuilt from an Android Parcel. The Parcel constructor
 * reads the five fields back in exactly the order writeToParcel writes them. CREATOR is the entry
 * point the framework uses to rebuild an instance.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessageDetail implements Parcelable {
    private String content;
    private String createtime;
    private int isTiming;
    private String timing;
    private String title;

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

    public PushMessageDetail() {
    }

    /**
     * Reads content, createtime, isTiming, timing and title in write order; moving any read, or
     * adding a field on only one side, shifts every later value into the wrong field.
     */
    protected PushMessageDetail(Parcel in) {
        this.content = in.readString();
        this.createtime = in.readString();
        this.isTiming = in.readInt();
        this.timing = in.readString();
        this.title = in.readString();
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeInt(this.isTiming);
        dest.writeString(this.timing);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<PushMessageDetail> CREATOR = new Parcelable.Creator<PushMessageDetail>() {
        @Override
        public PushMessageDetail createFromParcel(Parcel source) {
            return new PushMessageDetail(source);
        }

        @Override
        public PushMessageDetail[] newArray(int size) {
            return new PushMessageDetail[size];
        }
    };
}
