/*
 * A response carrying a list of ServiceGroupBean after the base response state. writeToParcel puts
 * the base state first and the list second, and the Parcel constructor reads them in that same
 * order.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AppServiceResult extends BaseResponse {
    private List<ServiceGroupBean> list;

    public List<ServiceGroupBean> getList() {
        return list;
    }

    public void setList(List<ServiceGroupBean> list) {
        this.list = list;
    }

    public AppServiceResult() {
    }

    protected AppServiceResult(Parcel in) {
        super(in);
        // This must follow super(in), because the list was written after the base state. It is
        // rebuilt element by element through ServiceGroupBean.CREATOR.
        this.list = in.createTypedArrayList(ServiceGroupBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each group is written by its own parcelling, which ServiceGroupBean.CREATOR undoes on
        // the read side. A null list reads back as null.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<AppServiceResult> CREATOR = new Parcelable.Creator<AppServiceResult>() {
        @Override
        public AppServiceResult createFromParcel(Parcel source) {
            return new AppServiceResult(source);
        }

        @Override
        public AppServiceResult[] newArray(int size) {
            return new AppServiceResult[size];
        }
    };
}
