/*
 * One page of PresentBean records plus a nextPage flag on top of BaseResponse, parcelled as the
 * base fields, then a typed list, then the flag as a byte.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PresentListResponse extends BaseResponse {
    /**
     * writeTypedList stores each element through PresentBean.writeToParcel, and
     * createTypedArrayList rebuilds them with PresentBean.CREATOR; a null list round-trips as
     * null, not as an empty list.
     */
    private List<PresentBean> list;
    private boolean nextPage;

    public List<PresentBean> getList() {
        return list;
    }

    public void setList(List<PresentBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public PresentListResponse() {
    }

    protected PresentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PresentBean.CREATOR);
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.nextPage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PresentListResponse> CREATOR = new Parcelable.Creator<PresentListResponse>() {
        @Override
        public PresentListResponse createFromParcel(Parcel source) {
            return new PresentListResponse(source);
        }

        @Override
        public PresentListResponse[] newArray(int size) {
            return new PresentListResponse[size];
        }
    };
}
