/*
 * Parcelable BaseResponse that carries a list of ADDetailResponse entries; the superclass part
 * goes into the Parcel first and the list follows as a typed list.
 */
package com.dravator.basic.dao.model.response.live;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ADListResponse extends BaseResponse {
    private List<ADDetailResponse> data;

    public List<ADDetailResponse> getData() {
        return data;
    }

    public void setData(List<ADDetailResponse> data) {
        this.data = data;
    }

    public ADListResponse() {
    }

    protected ADListResponse(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each element through ADDetailResponse.CREATOR, matching
        // writeTypedList below; a list written as null comes back as null rather than empty.
        this.data = in.createTypedArrayList(ADDetailResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data so that the read order in the Parcel constructor lines
        // up.
        dest.writeTypedList(this.data);
    }

    public static final Parcelable.Creator<ADListResponse> CREATOR = new Parcelable.Creator<ADListResponse>() {
        @Override
        public ADListResponse createFromParcel(Parcel source) {
            return new ADListResponse(source);
        }

        @Override
        public ADListResponse[] newArray(int size) {
            return new ADListResponse[size];
        }
    };
}
