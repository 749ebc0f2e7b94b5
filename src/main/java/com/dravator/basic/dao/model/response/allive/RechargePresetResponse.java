/*
 * Extends BaseResponse with a list of RechargePresetBean presets. It flattens both into a Parcel,
 * base state first, then the list through the element CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RechargePresetResponse extends BaseResponse {
    /**
     * Held by reference, and neither accessor copies it.
     */
    private List<RechargePresetBean> list;

    public List<RechargePresetBean> getList() {
        return list;
    }

    public void setList(List<RechargePresetBean> list) {
        this.list = list;
    }

    public RechargePresetResponse() {
    }

    protected RechargePresetResponse(Parcel in) {
        super(in);
        // Must come after super(in), since writeToParcel writes the list after the base state; a
        // null list written by writeTypedList comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(RechargePresetBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<RechargePresetResponse> CREATOR = new Parcelable.Creator<RechargePresetResponse>() {
        @Override
        public RechargePresetResponse createFromParcel(Parcel source) {
            return new RechargePresetResponse(source);
        }

        @Override
        public RechargePresetResponse[] newArray(int size) {
            return new RechargePresetResponse[size];
        }
    };
}
