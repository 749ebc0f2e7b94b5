/*
 * Carries a list of RTFLiveBean entries on top of BaseResponse; writeToParcel appends the typed
 * list after the base fields, and the Parcel constructor reads it back after super(in).
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveListResult extends BaseResponse {
    private List<RTFLiveBean> list;

    public List<RTFLiveBean> getList() {
        return list;
    }

    public void setList(List<RTFLiveBean> list) {
        this.list = list;
    }

    public LiveListResult() {
    }

    protected LiveListResult(Parcel in) {
        super(in);
        // Each element is rebuilt through RTFLiveBean.CREATOR; a null list written as length -1
        // comes back null rather than empty.
        this.list = in.createTypedArrayList(RTFLiveBean.CREATOR);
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

    public static final Parcelable.Creator<LiveListResult> CREATOR = new Parcelable.Creator<LiveListResult>() {
        @Override
        public LiveListResult createFromParcel(Parcel source) {
            return new LiveListResult(source);
        }

        @Override
        public LiveListResult[] newArray(int size) {
            return new LiveListResult[size];
        }
    };
}
