/*
 * Adds one int, isReg, to BaseResponse and makes it parcelable: writeToParcel writes the base
 * fields then isReg, and the Parcel constructor, reached through CREATOR, reads them in that
 * order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {
    private int isReg;

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public IsNeedMergeResult() {
    }

    /**
     * super(in) has to consume the base fields first because they come before isReg in the Parcel.
     */
    protected IsNeedMergeResult(Parcel in) {
        super(in);
        this.isReg = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isReg);
    }

    public static final Parcelable.Creator<IsNeedMergeResult> CREATOR = new Parcelable.Creator<IsNeedMergeResult>() {
        @Override
        public IsNeedMergeResult createFromParcel(Parcel source) {
            return new IsNeedMergeResult(source);
        }

        @Override
        public IsNeedMergeResult[] newArray(int size) {
            return new IsNeedMergeResult[size];
        }
    };
}
