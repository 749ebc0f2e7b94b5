/*
 * Carries a list of NewsLiveBean items on top of the BaseResponse fields, and lets the whole
 * result travel through an Android Parcel. The constructor reads back exactly what writeToParcel
 * writes: the base fields first, then the list.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class NewsLiveListResult extends BaseResponse {

    public List<NewsLiveBean> list;

    public NewsLiveListResult() {
    }

    protected NewsLiveListResult(Parcel in) {
        super(in);
        // Reads the list with NewsLiveBean.CREATOR after super(in), so the order matches
        // writeToParcel; a list written as null by writeTypedList comes back as null.
        list = in.createTypedArrayList(NewsLiveBean.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);

    }

    public static final Parcelable.Creator<NewsLiveListResult> CREATOR = new Parcelable.Creator<NewsLiveListResult>() {
        @Override
        public NewsLiveListResult createFromParcel(Parcel source) {
            return new NewsLiveListResult(source);
        }

        @Override
        public NewsLiveListResult[] newArray(int size) {
            return new NewsLiveListResult[size];
        }
    };
}
