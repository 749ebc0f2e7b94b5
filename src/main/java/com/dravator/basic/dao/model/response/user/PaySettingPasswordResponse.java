/*
 * Reports a password check outcome, a boolean check plus an int remainingNum, next to the
 * BaseResponse fields and parcels them: the base fields, then remainingNum as an int, then check
 * as one byte.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySettingPasswordResponse extends BaseResponse {
    private int remainingNum;
    private boolean check;

    public int getRemainingNum() {
        return remainingNum;
    }

    public void setRemainingNum(int remainingNum) {
        this.remainingNum = remainingNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public PaySettingPasswordResponse() {
    }

    protected PaySettingPasswordResponse(Parcel in) {
        super(in);
        this.remainingNum = in.readInt();
        // The byte becomes true for any non-zero value; writeToParcel writes only 1 or 0, so a
        // round trip keeps the flag as it was.
        this.check = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.remainingNum);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PaySettingPasswordResponse> CREATOR = new Parcelable.Creator<PaySettingPasswordResponse>() {
        @Override
        public PaySettingPasswordResponse createFromParcel(Parcel source) {
            return new PaySettingPasswordResponse(source);
        }

        @Override
        public PaySettingPasswordResponse[] newArray(int size) {
            return new PaySettingPasswordResponse[size];
        }
    };
}
