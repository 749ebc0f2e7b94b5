/*
 * Carries a list of CollectionMediaBean entries, with no paging flag, on top of the BaseResponse
 * fields and makes it Parcelable. Base fields go first through super, then the typed list, each
 * entry rebuilt by CollectionMediaBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CollectionMediaResponse extends BaseResponse {
    private List<CollectionMediaBean> list;

    public List<CollectionMediaBean> getList() {
        return list;
    }

    public void setList(List<CollectionMediaBean> list) {
        this.list = list;
    }

    public CollectionMediaResponse() {
    }

    protected CollectionMediaResponse(Parcel in) {
        super(in);
        // A list written as null comes back null, and an empty list comes back as an empty
        // ArrayList.
        this.list = in.createTypedArrayList(CollectionMediaBean.CREATOR);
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

    public static final Parcelable.Creator<CollectionMediaResponse> CREATOR = new Parcelable.Creator<CollectionMediaResponse>() {
        @Override
        public CollectionMediaResponse createFromParcel(Parcel source) {
            return new CollectionMediaResponse(source);
        }

        @Override
        public CollectionMediaResponse[] newArray(int size) {
            return new CollectionMediaResponse[size];
        }
    };
}
