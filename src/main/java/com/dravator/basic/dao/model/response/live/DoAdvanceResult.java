/*
 * Parcelable BaseResponse subclass with no fields of its own, so its Parcel content is exactly
 * what the superclass writes and reads.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse {

    public DoAdvanceResult() {
    }

    protected DoAdvanceResult(Parcel in) {
        // Consumes only the superclass part, which stays in step with writeToParcel because that
        // method likewise only delegates.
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
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DoAdvanceResult> CREATOR = new Parcelable.Creator<DoAdvanceResult>() {
        @Override
        public DoAdvanceResult createFromParcel(Parcel source) {
            return new DoAdvanceResult(source);
        }

        @Override
        public DoAdvanceResult[] newArray(int size) {
            return new DoAdvanceResult[size];
        }
    };
}
