/*
 * Wraps a list of subscription entries in the shared response type and parcels it. The base fields
 * come first, then the list, written element by element through each entry's own writeToParcel.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SubscribeRecommendListResult extends BaseResponse {
    private List<SubscribeBean> list;

    public List<SubscribeBean> getList() {
        return list;
    }

    public void setList(List<SubscribeBean> list) {
        this.list = list;
    }

    public SubscribeRecommendListResult() {
    }

    protected SubscribeRecommendListResult(Parcel in) {
        super(in);
        // createTypedArrayList uses the entry class's CREATOR. A list written as null reads back
        // as null, so callers of getList must expect null as well as an empty list.
        this.list = in.createTypedArrayList(SubscribeBean.CREATOR);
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

    public static final Parcelable.Creator<SubscribeRecommendListResult> CREATOR = new Parcelable.Creator<SubscribeRecommendListResult>() {
        @Override
        public SubscribeRecommendListResult createFromParcel(Parcel source) {
            return new SubscribeRecommendListResult(source);
        }

        @Override
        public SubscribeRecommendListResult[] newArray(int size) {
            return new SubscribeRecommendListResult[size];
        }
    };
}
