/*
 * Carries a list of CollectionBean entries, with no paging flag, on top of the BaseResponse fields
 * and makes it Parcelable. writeToParcel writes base fields then the typed list, and the Parcel
 * constructor reads them in that order.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CollectionResponse extends BaseResponse {
    private List<CollectionBean> list;

    public List<CollectionBean> getList() {
        return list;
    }

    public void setList(List<CollectionBean> list) {
        this.list = list;
    }

    public CollectionResponse() {
    }

    protected CollectionResponse(Parcel in) {
        super(in);
        // Entries are rebuilt through CollectionBean.CREATOR; null written for the list reads back
        // as null rather than as an empty list.
        this.list = in.createTypedArrayList(CollectionBean.CREATOR);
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

    public static final Parcelable.Creator<CollectionResponse> CREATOR = new Parcelable.Creator<CollectionResponse>() {
        @Override
        public CollectionResponse createFromParcel(Parcel source) {
            return new CollectionResponse(source);
        }

        @Override
        public CollectionResponse[] newArray(int size) {
            return new CollectionResponse[size];
        }
    };
}
