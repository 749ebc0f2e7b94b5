/*
 * A BaseResponse subtype with no extra state, kept Parcelable by delegating both directions to the
 * superclass. The CREATOR is needed because Android unparcels a concrete type through that type's
 * own static CREATOR field.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActionResultResponse extends BaseResponse {

    public ActionResultResponse() {
    }

    protected ActionResultResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to this class has to be written after this call and read after
        // super(in).
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<ActionResultResponse> CREATOR = new Parcelable.Creator<ActionResultResponse>() {
        @Override
        public ActionResultResponse createFromParcel(Parcel source) {
            return new ActionResultResponse(source);
        }

        @Override
        public ActionResultResponse[] newArray(int size) {
            return new ActionResultResponse[size];
        }
    };
}
