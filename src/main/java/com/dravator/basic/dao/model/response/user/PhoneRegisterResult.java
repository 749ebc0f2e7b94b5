/*
 * Adds an int isRegister to BaseResponse and parcels it after the base fields; CREATOR rebuilds
 * the object through the Parcel constructor in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {
    /**
     * An int code, not a boolean; nothing here limits it to 0 or 1, and writeInt keeps whatever
     * value it holds.
     */
    private int isRegister;

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public PhoneRegisterResult() {
    }

    protected PhoneRegisterResult(Parcel in) {
        super(in);
        this.isRegister = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isRegister);
    }

    public static final Parcelable.Creator<PhoneRegisterResult> CREATOR = new Parcelable.Creator<PhoneRegisterResult>() {
        @Override
        public PhoneRegisterResult createFromParcel(Parcel source) {
            return new PhoneRegisterResult(source);
        }

        @Override
        public PhoneRegisterResult[] newArray(int size) {
            return new PhoneRegisterResult[size];
        }
    };
}
