/*
 * Carries only the shared response fields, with no data of its own. Its Parcel form is the base
 * class's, and CREATOR rebuilds it through the protected constructor.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {

    public UploadMediaIconUrlResponse() {
    }

    protected UploadMediaIconUrlResponse(Parcel in) {
        // Reads nothing after the base part because writeToParcel adds nothing. Any new field must
        // be added to both sides together.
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

    public static final Parcelable.Creator<UploadMediaIconUrlResponse> CREATOR = new Parcelable.Creator<UploadMediaIconUrlResponse>() {
        @Override
        public UploadMediaIconUrlResponse createFromParcel(Parcel source) {
            return new UploadMediaIconUrlResponse(source);
        }

        @Override
        public UploadMediaIconUrlResponse[] newArray(int size) {
            return new UploadMediaIconUrlResponse[size];
        }
    };
}
