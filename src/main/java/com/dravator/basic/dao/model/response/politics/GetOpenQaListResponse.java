/*
 * Wraps a list of QaBean items, with no paging fields, as a BaseResponse that can cross a Parcel.
 * Only the list is added after the base fields, so writeToParcel and the Parcel constructor each
 * handle exactly that one extra value.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetOpenQaListResponse extends BaseResponse {
    private List<QaBean> list;

    public List<QaBean> getList() {
        return list;
    }

    public void setList(List<QaBean> list) {
        this.list = list;
    }

    public GetOpenQaListResponse() {
    }

    protected GetOpenQaListResponse(Parcel in) {
        super(in);
        // Must stay after super(in) because writeToParcel writes the base fields before the list.
        // A null list written there comes back null.
        this.list = in.createTypedArrayList(QaBean.CREATOR);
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

    public static final Parcelable.Creator<GetOpenQaListResponse> CREATOR = new Parcelable.Creator<GetOpenQaListResponse>() {
        @Override
        public GetOpenQaListResponse createFromParcel(Parcel source) {
            return new GetOpenQaListResponse(source);
        }

        @Override
        public GetOpenQaListResponse[] newArray(int size) {
            return new GetOpenQaListResponse[size];
        }
    };
}
