/*
 * Response carrying two strings, cover and id, that can cross a Parcel: the Parcel constructor
 * reads back, after the BaseResponse part, the same strings writeToParcel wrote, in the same
 * order, and CREATOR calls that constructor.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse {
    private String cover;
    private String id;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CreatPaipaiResponse() {
    }

    protected CreatPaipaiResponse(Parcel in) {
        super(in);
        // Reads must follow the write order in writeToParcel exactly; swapping these two lines
        // would put the id into cover and the cover into id.
        this.cover = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cover);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<CreatPaipaiResponse> CREATOR = new Parcelable.Creator<CreatPaipaiResponse>() {
        @Override
        public CreatPaipaiResponse createFromParcel(Parcel source) {
            return new CreatPaipaiResponse(source);
        }

        @Override
        public CreatPaipaiResponse[] newArray(int size) {
            return new CreatPaipaiResponse[size];
        }
    };
}
