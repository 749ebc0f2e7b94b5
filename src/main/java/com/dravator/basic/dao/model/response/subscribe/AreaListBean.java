/*
 * Extends BaseResponse with a list of AreaBean under areas and copies itself through an Android
 * Parcel: the parent's fields first, then the list as a typed list, read back in that order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AreaListBean extends BaseResponse {
    private List<AreaBean> areas;

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public AreaListBean() {
    }

    protected AreaListBean(Parcel in) {
        super(in);
        // Each AreaBean is rebuilt through its CREATOR; a null list comes back null and an empty
        // one comes back empty.
        this.areas = in.createTypedArrayList(AreaBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.areas);
    }

    public static final Parcelable.Creator<AreaListBean> CREATOR = new Parcelable.Creator<AreaListBean>() {
        @Override
        public AreaListBean createFromParcel(Parcel source) {
            return new AreaListBean(source);
        }

        @Override
        public AreaListBean[] newArray(int size) {
            return new AreaListBean[size];
        }
    };
}
