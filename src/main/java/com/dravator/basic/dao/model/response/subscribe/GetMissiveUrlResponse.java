/*
 * Parcelable response that adds one string, data, to BaseResponse. writeToParcel appends it after
 * the base fields, and the parcel constructor reads it back from that same position.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetMissiveUrlResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public GetMissiveUrlResponse() {
    }

    protected GetMissiveUrlResponse(Parcel in) {
        super(in);
        // readString returns null when null was written, so data may still be null after a round
        // trip, and callers must check it before use.
        this.data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    public static final Parcelable.Creator<GetMissiveUrlResponse> CREATOR = new Parcelable.Creator<GetMissiveUrlResponse>() {
        @Override
        public GetMissiveUrlResponse createFromParcel(Parcel source) {
            return new GetMissiveUrlResponse(source);
        }

        @Override
        public GetMissiveUrlResponse[] newArray(int size) {
            return new GetMissiveUrlResponse[size];
        }
    };
}
