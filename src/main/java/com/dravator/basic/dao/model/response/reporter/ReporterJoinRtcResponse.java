/*
 * Wraps one ReporterJoinRtcBean in a BaseResponse; the parcel carries the base fields first and
 * then the nested bean, and the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.reporter;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ReporterJoinRtcResponse extends BaseResponse {
    private ReporterJoinRtcBean obj;

    public ReporterJoinRtcBean getObj() {
        return obj;
    }

    public void setObj(ReporterJoinRtcBean obj) {
        this.obj = obj;
    }

    public ReporterJoinRtcResponse() {
    }

    protected ReporterJoinRtcResponse(Parcel in) {
        super(in);
        // The bean's class loader lets readParcelable resolve the class name that writeParcelable
        // stored; a null obj is written as a null marker and read back as null.
        this.obj = in.readParcelable(ReporterJoinRtcBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.obj, flags);
    }

    public static final Parcelable.Creator<ReporterJoinRtcResponse> CREATOR = new Parcelable.Creator<ReporterJoinRtcResponse>() {
        @Override
        public ReporterJoinRtcResponse createFromParcel(Parcel source) {
            return new ReporterJoinRtcResponse(source);
        }

        @Override
        public ReporterJoinRtcResponse[] newArray(int size) {
            return new ReporterJoinRtcResponse[size];
        }
    };
}
