/*
 * Holds one page of CashRewardBean entries and a next-page flag on top of the BaseResponse fields,
 * and makes the page Parcelable. On the Parcel the base fields come first through super, then the
 * typed list, then the flag; the protected constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CashRewardListResponse extends BaseResponse {
    private List<CashRewardBean> list;
    private boolean nextPage;

    public List<CashRewardBean> getList() {
        return list;
    }

    public void setList(List<CashRewardBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public CashRewardListResponse() {
    }

    protected CashRewardListResponse(Parcel in) {
        super(in);
        // Entries are rebuilt with CashRewardBean.CREATOR; a null list written by writeTypedList
        // reads back as null.
        this.list = in.createTypedArrayList(CashRewardBean.CREATOR);
        // Stored as a single byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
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

    public static final Parcelable.Creator<CashRewardListResponse> CREATOR = new Parcelable.Creator<CashRewardListResponse>() {
        @Override
        public CashRewardListResponse createFromParcel(Parcel source) {
            return new CashRewardListResponse(source);
        }

        @Override
        public CashRewardListResponse[] newArray(int size) {
            return new CashRewardListResponse[size];
        }
    };
}
