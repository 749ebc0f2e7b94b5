/*
 * Parcelable BaseResponse holding two separate lists of LiveReportBean, data and list; both are
 * parcelled as typed lists after the superclass part, data first.
 */
package com.dravator.basic.dao.model.response.live;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveReportListResult extends BaseResponse {
    private List<LiveReportBean> data;
    private List<LiveReportBean> list;

    public List<LiveReportBean> getData() {
        return data;
    }

    public void setData(List<LiveReportBean> data) {
        this.data = data;
    }

    public List<LiveReportBean> getList() {
        return list;
    }

    public void setList(List<LiveReportBean> list) {
        this.list = list;
    }

    public LiveReportListResult() {
    }

    protected LiveReportListResult(Parcel in) {
        super(in);
        // Read order data then list must match the writes; if swapped, a parcel carrying 3 data
        // items and 10 list items would come back with 10 in data and 3 in list, since both share
        // one element type.
        this.data = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.list = in.createTypedArrayList(LiveReportBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList flattens each bean with its own writeToParcel, and a list written as null
        // comes back null from createTypedArrayList.
        dest.writeTypedList(this.data);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<LiveReportListResult> CREATOR = new Parcelable.Creator<LiveReportListResult>() {
        @Override
        public LiveReportListResult createFromParcel(Parcel source) {
            return new LiveReportListResult(source);
        }

        @Override
        public LiveReportListResult[] newArray(int size) {
            return new LiveReportListResult[size];
        }
    };
}
