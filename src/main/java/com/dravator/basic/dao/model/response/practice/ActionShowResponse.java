/*
 * Has no fields, and parceling is handed entirely to BaseResponse. The CREATOR builds instances
 * through the protected constructor and sizes arrays when a Parcel reads several of them.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActionShowResponse extends BaseResponse {

    public ActionShowResponse() {
    }

    protected ActionShowResponse(Parcel in) {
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

    public static final Parcelable.Creator<ActionShowResponse> CREATOR = new Parcelable.Creator<ActionShowResponse>() {
        @Override
        public ActionShowResponse createFromParcel(Parcel source) {
            return new ActionShowResponse(source);
        }

        @Override
        public ActionShowResponse[] newArray(int size) {
            // Only allocates the array. Its slots stay null until the Parcel fills them.
            return new ActionShowResponse[size];
        }
    };
}
