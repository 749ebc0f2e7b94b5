/*
 * Holds two text values, content and a creation time kept as a String, and parcels them directly
 * without a base class. writeToParcel writes content and then createTime, and the Parcel
 * constructor reads them in that order. CREATOR connects Parcel reads to that constructor.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeQABean implements Parcelable {
    private String content;
    private String createTime;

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

    public SubscribeQABean() {
    }

    protected SubscribeQABean(Parcel in) {
        this.content = in.readString();
        // createTime stays a String end to end, so no date parsing or time zone handling happens
        // in this class.
        this.createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createTime);
    }

    public static final Parcelable.Creator<SubscribeQABean> CREATOR = new Parcelable.Creator<SubscribeQABean>() {
        @Override
        public SubscribeQABean createFromParcel(Parcel source) {
            return new SubscribeQABean(source);
        }

        @Override
        public SubscribeQABean[] newArray(int size) {
            return new SubscribeQABean[size];
        }
    };
}
