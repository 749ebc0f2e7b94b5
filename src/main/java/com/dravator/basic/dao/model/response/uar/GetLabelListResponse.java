/*
 * Holds one list of LabelBean with the base response fields and carries both through an Android
 * Parcel: writeToParcel writes the base part and then the list, and the Parcel constructor,
 * reached through CREATOR, reads them back.
 */
package com.dravator.basic.dao.model.response.uar;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LabelBean;

public class GetLabelListResponse extends BaseResponse {
    private List<LabelBean> list;

    public List<LabelBean> getList() {
        return list;
    }

    public void setList(List<LabelBean> list) {
        this.list = list;
    }

    public GetLabelListResponse() {
    }

    protected GetLabelListResponse(Parcel in) {
        super(in);
        // Gives a null list when a null list was written.
        this.list = in.createTypedArrayList(LabelBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order matters: the constructor reads the base fields first, so writing the list before
        // them would misread both.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<GetLabelListResponse> CREATOR = new Parcelable.Creator<GetLabelListResponse>() {
        @Override
        public GetLabelListResponse createFromParcel(Parcel source) {
            return new GetLabelListResponse(source);
        }

        @Override
        public GetLabelListResponse[] newArray(int size) {
            return new GetLabelListResponse[size];
        }
    };
}
