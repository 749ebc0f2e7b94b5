/*
 * A response type with no fields beyond the shared response base. Parcelling writes and reads only
 * the base part, and CREATOR rebuilds instances from a Parcel through the protected constructor.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {

    public ReadAuditResponse() {
    }

    protected ReadAuditResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to this class must be written here after this call, and read in the
        // Parcel constructor after super(in) in the same order.
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<ReadAuditResponse> CREATOR = new Parcelable.Creator<ReadAuditResponse>() {
        @Override
        public ReadAuditResponse createFromParcel(Parcel source) {
            return new ReadAuditResponse(source);
        }

        @Override
        public ReadAuditResponse[] newArray(int size) {
            return new ReadAuditResponse[size];
        }
    };
}
