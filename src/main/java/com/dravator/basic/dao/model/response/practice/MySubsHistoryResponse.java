/*
 * Defines no fields beyond those of BaseResponse. Writing it to a Parcel and reading it back
 * therefore comes down to the superclass's own logic, reached through super calls in both
 * directions.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryResponse extends BaseResponse {

    public MySubsHistoryResponse() {
    }

    protected MySubsHistoryResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing nothing after this call is what lets the constructor's single super(in) read
        // consume the whole parcel.
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<MySubsHistoryResponse> CREATOR = new Parcelable.Creator<MySubsHistoryResponse>() {
        @Override
        public MySubsHistoryResponse createFromParcel(Parcel source) {
            return new MySubsHistoryResponse(source);
        }

        @Override
        public MySubsHistoryResponse[] newArray(int size) {
            return new MySubsHistoryResponse[size];
        }
    };
}
