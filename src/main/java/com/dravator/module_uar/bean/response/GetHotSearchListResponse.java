/*
 * Adds a string list to the shared response fields and carries both through an Android Parcel,
 * base fields first and the list after, with writing and reading kept in the same order.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetHotSearchListResponse extends UarBaseResponse{
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHotSearchListResponse() {
    }

    public GetHotSearchListResponse(Parcel in) {
        super(in);
        // This must come after super(in) to match writeToParcel, and a null list written by
        // writeStringList comes back null, not empty.
        this.list = in.createStringArrayList();
    }

    /**
     * Parcel uses this to rebuild the subclass with its list included.
     */
    public static final Parcelable.Creator<GetHotSearchListResponse> CREATOR = new Parcelable.Creator<GetHotSearchListResponse>() {
        @Override
        public GetHotSearchListResponse createFromParcel(Parcel source) {
            return new GetHotSearchListResponse(source);
        }

        @Override
        public GetHotSearchListResponse[] newArray(int size) {
            return new GetHotSearchListResponse[size];
        }
    };
}
