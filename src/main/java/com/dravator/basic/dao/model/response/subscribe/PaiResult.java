/*
 * Wraps a list of MediaBean entries over BaseResponse and copies it through a Parcel as a typed
 * list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaiResult extends BaseResponse {
    private List<MediaBean> list;

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    public PaiResult() {
    }

    protected PaiResult(Parcel in) {
        super(in);
        // MediaBean.CREATOR builds each element. The typed format stores no class names, so the
        // reader must use the creator of the exact type written. A null list comes back as null.
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element writes its own fields through MediaBean's writeToParcel.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<PaiResult> CREATOR = new Parcelable.Creator<PaiResult>() {
        @Override
        public PaiResult createFromParcel(Parcel source) {
            return new PaiResult(source);
        }

        @Override
        public PaiResult[] newArray(int size) {
            return new PaiResult[size];
        }
    };
}
