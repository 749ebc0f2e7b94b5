/*
 * Holds one entry's id, title, URL, publish time and an int isShare value on top of the
 * BaseResponse fields, and parcels them after the base fields. Getters and setters hold no logic.
 * The only ordering rule is between the Parcel constructor and writeToParcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class EntryDetailResult extends BaseResponse {
    private String id;
    private int isShare;
    private String publishTime;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public EntryDetailResult() {
    }

    /**
     * Reads the base fields through super(in), then id, isShare, publishTime, title and url, which
     * is the exact order of writeToParcel. Changing one method without the other misreads every
     * later field.
     */
    protected EntryDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.isShare = in.readInt();
        this.publishTime = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // isShare is written as an int between two strings, so it must be read with readInt at the
        // same position.
        dest.writeInt(this.isShare);
        dest.writeString(this.publishTime);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<EntryDetailResult> CREATOR = new Parcelable.Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel source) {
            return new EntryDetailResult(source);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            return new EntryDetailResult[size];
        }
    };
}
