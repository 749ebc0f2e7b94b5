/*
 * Wraps a list of MaterialBean items in a BaseResponse2 and makes it Parcelable, with parcel
 * reading and writing both handed to BaseResponse2 so their order matches.
 */
package com.dravator.basic.dao.model.response.material;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse2;

public class MaterialListResponse extends BaseResponse2 {
    /**
     * Stored and returned as the same list object, null until setList runs.
     */
    private List<MaterialBean> list;

    public List<MaterialBean> getList() {
        return list;
    }

    public void setList(List<MaterialBean> list) {
        this.list = list;
    }

    public MaterialListResponse() {
    }

    protected MaterialListResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android's Parcelable lookup finds this static CREATOR field; it rebuilds through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MaterialListResponse> CREATOR = new Parcelable.Creator<MaterialListResponse>() {
        @Override
        public MaterialListResponse createFromParcel(Parcel source) {
            return new MaterialListResponse(source);
        }

        @Override
        public MaterialListResponse[] newArray(int size) {
            return new MaterialListResponse[size];
        }
    };
}
