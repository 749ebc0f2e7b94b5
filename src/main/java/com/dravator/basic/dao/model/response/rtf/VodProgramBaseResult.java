/*
 * Wraps a single VodProgramBean in a BaseResponse and moves it through a Parcel after the
 * superclass's data.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VodProgramBaseResult extends BaseResponse {
    private VodProgramBean data;

    public VodProgramBean getData() {
        return data;
    }

    public void setData(VodProgramBean data) {
        this.data = data;
    }

    public VodProgramBaseResult() {
    }

    protected VodProgramBaseResult(Parcel in) {
        super(in);
        // readParcelable reads the class name that writeParcelable stored, loads that class with
        // VodProgramBean's loader and calls its CREATOR. A data field written as null comes back
        // null.
        this.data = in.readParcelable(VodProgramBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // flags are passed on so the nested bean is written with the same flags as this object.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<VodProgramBaseResult> CREATOR = new Parcelable.Creator<VodProgramBaseResult>() {
        @Override
        public VodProgramBaseResult createFromParcel(Parcel source) {
            return new VodProgramBaseResult(source);
        }

        @Override
        public VodProgramBaseResult[] newArray(int size) {
            return new VodProgramBaseResult[size];
        }
    };
}
