/*
 * Adds one url string to BaseResponse, written after the parent's parcel data and offered through
 * a getter only.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VoteDetailResult extends BaseResponse {

    /** The H5 page of the detail. */
    private String url;

    public VoteDetailResult() {
    }

    /**
     * The parent's fields are read before url because writeToParcel writes them first; the two
     * orders must stay the same.
     */
    protected VoteDetailResult(Parcel in) {
        super(in);
        url = in.readString();
    }

    /**
     * Without a setter, url is set only when unparcelling or through reflection.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<VoteDetailResult> CREATOR = new Parcelable.Creator<VoteDetailResult>() {
        @Override
        public VoteDetailResult createFromParcel(Parcel source) {
            return new VoteDetailResult(source);
        }

        @Override
        public VoteDetailResult[] newArray(int size) {
            return new VoteDetailResult[size];
        }
    };
}
