/*
 * Extends BaseResponse with a public list of PaperArticleResult rows, parcelled after the parent's
 * data and rebuilt with PaperArticleResult.CREATOR.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/** A period's pages (getPeriodInfo): each row names its page and its article. */
public class PaperPeriodResult extends BaseResponse {
    /**
     * Has no initial value, so list is null until assigned. writeTypedList writes a null list as a
     * marker that createTypedArrayList turns back into null, so callers must check before
     * iterating.
     */
    public java.util.List<PaperArticleResult> list;

    public PaperPeriodResult() {
    }

    protected PaperPeriodResult(Parcel in) {
        super(in);
        list = in.createTypedArrayList(PaperArticleResult.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);

    }

    public static final Parcelable.Creator<PaperPeriodResult> CREATOR = new Parcelable.Creator<PaperPeriodResult>() {
        @Override
        public PaperPeriodResult createFromParcel(Parcel source) {
            return new PaperPeriodResult(source);
        }

        @Override
        public PaperPeriodResult[] newArray(int size) {
            return new PaperPeriodResult[size];
        }
    };
}
