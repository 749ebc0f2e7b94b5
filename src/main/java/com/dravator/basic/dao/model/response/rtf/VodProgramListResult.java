/*
 * Carries a list of VodProgramBean inside a BaseResponse. The field is a concrete ArrayList, which
 * is also the type createTypedArrayList returns, so the read-back value fits the field without
 * conversion.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.ArrayList;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VodProgramListResult extends BaseResponse {
    private ArrayList<VodProgramBean> list;

    public ArrayList<VodProgramBean> getList() {
        return list;
    }

    public void setList(ArrayList<VodProgramBean> list) {
        this.list = list;
    }

    public VodProgramListResult() {
    }

    protected VodProgramListResult(Parcel in) {
        super(in);
        // A null list, written as count -1, reads back as null. An empty list reads back as a new
        // empty ArrayList.
        this.list = in.createTypedArrayList(VodProgramBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // No class name is stored per element, so each entry is rebuilt as a plain VodProgramBean.
        // State held only by a subclass would not survive the round trip.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<VodProgramListResult> CREATOR = new Parcelable.Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel source) {
            return new VodProgramListResult(source);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
