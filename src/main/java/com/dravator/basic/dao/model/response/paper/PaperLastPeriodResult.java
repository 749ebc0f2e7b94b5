package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaperLastPeriodResult extends BaseResponse {

    public PaperLastPeriodResult() {
    }

    protected PaperLastPeriodResult(Parcel in) {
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

    public static final Parcelable.Creator<PaperLastPeriodResult> CREATOR = new Parcelable.Creator<PaperLastPeriodResult>() {
        @Override
        public PaperLastPeriodResult createFromParcel(Parcel source) {
            return new PaperLastPeriodResult(source);
        }

        @Override
        public PaperLastPeriodResult[] newArray(int size) {
            return new PaperLastPeriodResult[size];
        }
    };
}
