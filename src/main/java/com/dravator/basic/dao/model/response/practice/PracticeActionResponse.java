/*
 * A BaseResponse subtype with no fields. Both Parcel directions call the superclass and add
 * nothing, and CREATOR maps a Parcel back to this class through the protected constructor.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PracticeActionResponse extends BaseResponse {

    public PracticeActionResponse() {
    }

    protected PracticeActionResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Keeps the concrete type across a Parcel, since unparcelling this class goes through this
     * CREATOR rather than through BaseResponse.
     */
    public static final Parcelable.Creator<PracticeActionResponse> CREATOR = new Parcelable.Creator<PracticeActionResponse>() {
        @Override
        public PracticeActionResponse createFromParcel(Parcel source) {
            return new PracticeActionResponse(source);
        }

        @Override
        public PracticeActionResponse[] newArray(int size) {
            return new PracticeActionResponse[size];
        }
    };
}
