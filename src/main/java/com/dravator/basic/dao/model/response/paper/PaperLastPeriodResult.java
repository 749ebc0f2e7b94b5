/*
 * Extends BaseResponse with a list of LastPeriodBean rows, parcelled after the parent's data and
 * exposed through a getter only.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/** The newspaper's periods, the latest first. */
public class PaperLastPeriodResult extends BaseResponse {

    /**
     * Starts as an empty ArrayList, so getList returns an empty list rather than null until rows
     * arrive, and the Parcel constructor can fill it in place with readTypedList.
     */
    private List<LastPeriodBean> list = new ArrayList<>();

    public PaperLastPeriodResult() {
    }

    protected PaperLastPeriodResult(Parcel in) {
        super(in);
        in.readTypedList(list, LastPeriodBean.CREATOR);
    }

    /**
     * Returns the stored list itself, so callers that add or remove rows change this response.
     */
    public List<LastPeriodBean> getList() {
        return list;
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
