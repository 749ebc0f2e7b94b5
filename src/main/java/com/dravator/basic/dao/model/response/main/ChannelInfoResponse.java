/*
 * Extends BaseResponse with three strings, jsonPath, name and thumb, and carries them through a
 * Parcel after the inherited fields. writeToParcel calls super first and the Parcel constructor
 * calls super(in) first. So the base part sits at the front in both directions, and the three
 * strings follow in the same order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {
    private String jsonPath;
    private String name;
    private String thumb;

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public ChannelInfoResponse() {
    }

    protected ChannelInfoResponse(Parcel in) {
        super(in);
        // These reads rely on super(in) having consumed exactly the bytes the base writeToParcel
        // wrote. If BaseResponse reads or writes a field on one side only, every string here is
        // misread.
        this.jsonPath = in.readString();
        this.name = in.readString();
        this.thumb = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
        dest.writeString(this.name);
        dest.writeString(this.thumb);
    }

    public static final Parcelable.Creator<ChannelInfoResponse> CREATOR = new Parcelable.Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel source) {
            return new ChannelInfoResponse(source);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };
}
