/*
 * Adds an int balance to BaseResponse and parcels it after the base fields; the Parcel
 * constructor, called through CREATOR, reads the base fields and then the balance.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MyAccountResponse extends BaseResponse {
    /**
     * Held as an int, so it is always a whole number and is parcelled with writeInt.
     */
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public MyAccountResponse() {
    }

    protected MyAccountResponse(Parcel in) {
        super(in);
        this.balance = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.balance);
    }

    public static final Parcelable.Creator<MyAccountResponse> CREATOR = new Parcelable.Creator<MyAccountResponse>() {
        @Override
        public MyAccountResponse createFromParcel(Parcel source) {
            return new MyAccountResponse(source);
        }

        @Override
        public MyAccountResponse[] newArray(int size) {
            return new MyAccountResponse[size];
        }
    };
}
