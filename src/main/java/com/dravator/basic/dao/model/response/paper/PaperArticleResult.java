package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaperArticleResult extends BaseResponse {

    public PaperArticleResult() {
    }

    protected PaperArticleResult(Parcel in) {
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

    public static final Parcelable.Creator<PaperArticleResult> CREATOR = new Parcelable.Creator<PaperArticleResult>() {
        @Override
        public PaperArticleResult createFromParcel(Parcel source) {
            return new PaperArticleResult(source);
        }

        @Override
        public PaperArticleResult[] newArray(int size) {
            return new PaperArticleResult[size];
        }
    };
}
