/*
 * Holds a date-time string and a list of EPGBean items on top of BaseResponse, parcelled as the
 * base fields, then dateTime, then the typed list; the constructor reads in exactly that order.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class EPGResult extends BaseResponse {
    private String dateTime;
    private List<EPGBean> list;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<EPGBean> getList() {
        return list;
    }

    public void setList(List<EPGBean> list) {
        this.list = list;
    }

    public EPGResult() {
    }

    protected EPGResult(Parcel in) {
        super(in);
        this.dateTime = in.readString();
        // Rebuilds each item with EPGBean.CREATOR from the count written by writeTypedList; two
        // items give a length of 2 followed by two eleven-field EPGBean blocks.
        this.list = in.createTypedArrayList(EPGBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dateTime);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<EPGResult> CREATOR = new Parcelable.Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel source) {
            return new EPGResult(source);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
