/*
 * Wraps one page of CoinRecordBean entries and a more-pages flag around the BaseResponse fields
 * and makes them Parcelable. On the Parcel come the base fields through super, then the typed
 * list, then the flag as a byte; the constructor reads in that order.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CoinRecordListResponse extends BaseResponse {
    private List<CoinRecordBean> list;
    private boolean nextPage;

    public List<CoinRecordBean> getList() {
        return list;
    }

    public void setList(List<CoinRecordBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public CoinRecordListResponse() {
    }

    protected CoinRecordListResponse(Parcel in) {
        super(in);
        // Entries are rebuilt through CoinRecordBean.CREATOR; if null was written for the list,
        // null comes back rather than an empty list.
        this.list = in.createTypedArrayList(CoinRecordBean.CREATOR);
        // The byte written by writeToParcel is 1 for true and 0 for false; any nonzero value reads
        // as true.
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

    public static final Parcelable.Creator<CoinRecordListResponse> CREATOR = new Parcelable.Creator<CoinRecordListResponse>() {
        @Override
        public CoinRecordListResponse createFromParcel(Parcel source) {
            return new CoinRecordListResponse(source);
        }

        @Override
        public CoinRecordListResponse[] newArray(int size) {
            return new CoinRecordListResponse[size];
        }
    };
}
