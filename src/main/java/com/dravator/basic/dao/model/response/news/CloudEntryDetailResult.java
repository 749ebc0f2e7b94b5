/*
 * Holds an entry's cover image address, code, int status, name and url, and carries them through a
 * Parcel as string, string, int, string, string in that order. Nothing here checks or converts the
 * values; the status reads 0 until set.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudEntryDetailResult implements Parcelable {
    private String coverImg;
    private String entryCode;
    /**
     * An int, so it is 0 until setEntryStatus runs or a parcel supplies it.
     */
    private int entryStatus;
    private String name;
    private String url;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    public int getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(int entryStatus) {
        this.entryStatus = entryStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CloudEntryDetailResult() {
    }

    /**
     * Must mirror writeToParcel exactly: the single int sits third, so moving it would make
     * readInt take the wrong bytes as the status and throw every later field off.
     */
    protected CloudEntryDetailResult(Parcel in) {
        this.coverImg = in.readString();
        this.entryCode = in.readString();
        this.entryStatus = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverImg);
        dest.writeString(this.entryCode);
        dest.writeInt(this.entryStatus);
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    /**
     * Android calls createFromParcel to rebuild an entry and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<CloudEntryDetailResult> CREATOR = new Parcelable.Creator<CloudEntryDetailResult>() {
        @Override
        public CloudEntryDetailResult createFromParcel(Parcel source) {
            return new CloudEntryDetailResult(source);
        }

        @Override
        public CloudEntryDetailResult[] newArray(int size) {
            return new CloudEntryDetailResult[size];
        }
    };
}
