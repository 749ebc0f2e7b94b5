/*
 * Adds no state to BaseResponse but keeps the parcel path intact: the Parcel constructor and
 * writeToParcel only delegate to the superclass, so a round trip carries exactly what BaseResponse
 * writes, and CREATOR rebuilds instances through that constructor.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class XwmUserResponse extends BaseResponse {

    public XwmUserResponse() {
    }

    protected XwmUserResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        // Returns 0, since nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<XwmUserResponse> CREATOR = new Parcelable.Creator<XwmUserResponse>() {
        @Override
        public XwmUserResponse createFromParcel(Parcel source) {
            return new XwmUserResponse(source);
        }

        @Override
        public XwmUserResponse[] newArray(int size) {
            return new XwmUserResponse[size];
        }
    };
}
