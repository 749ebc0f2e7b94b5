/*
 * Extends the shared response type with a single id string, which it carries through a Parcel
 * after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;

/** A collect's reply: its status and msg (the media collects' screens read it as a CommonResponse) and the collect's id. */
public class NewsCollectBean extends CommonResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NewsCollectBean() {
    }

    /**
     * The base constructor must read first, because writeToParcel lets the base class write its
     * fields before id. Swapping either order misreads every value.
     */
    protected NewsCollectBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, and the constructor's readString gives it back as null.
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<NewsCollectBean> CREATOR = new Parcelable.Creator<NewsCollectBean>() {
        @Override
        public NewsCollectBean createFromParcel(Parcel source) {
            return new NewsCollectBean(source);
        }

        @Override
        public NewsCollectBean[] newArray(int size) {
            return new NewsCollectBean[size];
        }
    };
}
