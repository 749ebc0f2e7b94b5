package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveReportListResult extends BaseResponse {
    private String data;
    private String list;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public LiveReportListResult() {
    }

    protected LiveReportListResult(Parcel in) {
        super(in);
        this.data = in.readString();
        this.list = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
        dest.writeString(this.list);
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
