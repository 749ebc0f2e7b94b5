/*
 * Wraps one page of CashRecordBean entries, plus a flag for whether a further page exists, around
 * the BaseResponse fields and makes the page Parcelable. Writing goes base fields, then the typed
 * list, then the flag; the Parcel constructor reads back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CashRecordListResponse extends BaseResponse {
    private List<CashRecordBean> list;
    private boolean nextPage;

    public List<CashRecordBean> getList() {
        return list;
    }

    public void setList(List<CashRecordBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public CashRecordListResponse() {
    }

    protected CashRecordListResponse(Parcel in) {
        super(in);
        // Each entry is rebuilt through CashRecordBean.CREATOR; a list written as null comes back
        // null, not empty.
        this.list = in.createTypedArrayList(CashRecordBean.CREATOR);
        // The flag travels as one byte: true is written as 1, and any nonzero byte reads back as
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

    public static final Parcelable.Creator<CashRecordListResponse> CREATOR = new Parcelable.Creator<CashRecordListResponse>() {
        @Override
        public CashRecordListResponse createFromParcel(Parcel source) {
            return new CashRecordListResponse(source);
        }

        @Override
        public CashRecordListResponse[] newArray(int size) {
            return new CashRecordListResponse[size];
        }
    };
}
