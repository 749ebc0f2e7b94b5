/*
 * Carries a list of UnitBean records over BaseResponse. Unlike the other list responses here, it
 * parcels the list with writeList and readArrayList. UnitBean is Serializable rather than
 * Parcelable, so each element travels through Java serialization.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetUnitListResponse extends BaseResponse {
    private List<UnitBean> list;

    public List<UnitBean> getList() {
        return list;
    }

    public void setList(List<UnitBean> list) {
        this.list = list;
    }

    public GetUnitListResponse() {
    }

    protected GetUnitListResponse(Parcel in) {
        super(in);
        // The UnitBean class loader is passed so the serialized elements can be resolved. A list
        // written as null is read back as null.
        this.list = in.readArrayList(UnitBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Parcelable.Creator<GetUnitListResponse> CREATOR = new Parcelable.Creator<GetUnitListResponse>() {
        @Override
        public GetUnitListResponse createFromParcel(Parcel source) {
            return new GetUnitListResponse(source);
        }

        @Override
        public GetUnitListResponse[] newArray(int size) {
            return new GetUnitListResponse[size];
        }
    };
}
