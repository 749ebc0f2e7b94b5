/*
 * Extends BaseResponse with an account balance kept as a string, and flattens both into a Parcel
 * with the base state first.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QueryMyAccountResponse extends BaseResponse {
    /**
     * Kept as text, so no rounding or number parsing happens here; callers convert it if they need
     * arithmetic.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public QueryMyAccountResponse() {
    }

    protected QueryMyAccountResponse(Parcel in) {
        // The base class reads its part first because writeToParcel writes it first, and the
        // balance string follows.
        super(in);
        this.balance = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.balance);
    }

    public static final Parcelable.Creator<QueryMyAccountResponse> CREATOR = new Parcelable.Creator<QueryMyAccountResponse>() {
        @Override
        public QueryMyAccountResponse createFromParcel(Parcel source) {
            return new QueryMyAccountResponse(source);
        }

        @Override
        public QueryMyAccountResponse[] newArray(int size) {
            return new QueryMyAccountResponse[size];
        }
    };
}
