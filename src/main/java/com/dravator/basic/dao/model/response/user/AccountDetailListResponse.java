/*
 * A response type that carries only BaseResponse state. Its Parcel constructor and writeToParcel
 * forward to the base class, and CREATOR rebuilds it as an AccountDetailListResponse.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AccountDetailListResponse extends BaseResponse {

    public AccountDetailListResponse() {
    }

    /**
     * This restores the base class's state only; no subclass data was written.
     */
    protected AccountDetailListResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written after the base state. Any new field must be written here and read in
        // the same position in the Parcel constructor.
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<AccountDetailListResponse> CREATOR = new Parcelable.Creator<AccountDetailListResponse>() {
        @Override
        public AccountDetailListResponse createFromParcel(Parcel source) {
            return new AccountDetailListResponse(source);
        }

        @Override
        public AccountDetailListResponse[] newArray(int size) {
            return new AccountDetailListResponse[size];
        }
    };
}
