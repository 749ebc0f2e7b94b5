/*
 * Adds a list of MediaBean items to the shared response fields and carries both through an Android
 * Parcel, base fields first, then the list written item by item through MediaBean's own
 * writeToParcel.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetMediaListResponse extends UarBaseResponse {
    private List<MediaBean> list;

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMediaListResponse() {
    }

    public GetMediaListResponse(Parcel in) {
        super(in);
        // Reads after super(in) to match the write order, and MediaBean.CREATOR rebuilds each
        // item. A null list comes back null.
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Parcelable.Creator<GetMediaListResponse> CREATOR = new Parcelable.Creator<GetMediaListResponse>() {
        @Override
        public GetMediaListResponse createFromParcel(Parcel source) {
            return new GetMediaListResponse(source);
        }

        @Override
        public GetMediaListResponse[] newArray(int size) {
            return new GetMediaListResponse[size];
        }
    };
}
