/*
 * Wraps one PushMessageDetail in the common response base so the whole answer can be parcelled.
 * The base class's own fields go first on both sides, then the detail as a nested Parcelable.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PushMessageDetailResponse extends BaseResponse {
    private PushMessageDetail data;

    public PushMessageDetail getData() {
        return data;
    }

    public void setData(PushMessageDetail data) {
        this.data = data;
    }

    public PushMessageDetailResponse() {
    }

    protected PushMessageDetailResponse(Parcel in) {
        super(in);
        // The class loader lets the parcel resolve the PushMessageDetail class that
        // writeParcelable recorded; a null data field is written as null and read back as null.
        this.data = in.readParcelable(PushMessageDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<PushMessageDetailResponse> CREATOR = new Parcelable.Creator<PushMessageDetailResponse>() {
        @Override
        public PushMessageDetailResponse createFromParcel(Parcel source) {
            return new PushMessageDetailResponse(source);
        }

        @Override
        public PushMessageDetailResponse[] newArray(int size) {
            return new PushMessageDetailResponse[size];
        }
    };
}
