/*
 * Carries one page of CoinRewardBean entries and a flag saying whether more pages exist, on top of
 * the BaseResponse fields, and makes the page Parcelable. The base fields go first through super,
 * then the typed list, then the flag; the Parcel constructor reads them back in the same sequence.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CoinRewardListResponse extends BaseResponse {
    private List<CoinRewardBean> list;
    private boolean nextPage;

    public List<CoinRewardBean> getList() {
        return list;
    }

    public void setList(List<CoinRewardBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public CoinRewardListResponse() {
    }

    protected CoinRewardListResponse(Parcel in) {
        super(in);
        // Each entry is rebuilt through CoinRewardBean.CREATOR; a list written as null reads back
        // as null.
        this.list = in.createTypedArrayList(CoinRewardBean.CREATOR);
        // The flag is one byte on the Parcel: 1 for true, 0 for false, and any nonzero byte reads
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

    public static final Parcelable.Creator<CoinRewardListResponse> CREATOR = new Parcelable.Creator<CoinRewardListResponse>() {
        @Override
        public CoinRewardListResponse createFromParcel(Parcel source) {
            return new CoinRewardListResponse(source);
        }

        @Override
        public CoinRewardListResponse[] newArray(int size) {
            return new CoinRewardListResponse[size];
        }
    };
}
