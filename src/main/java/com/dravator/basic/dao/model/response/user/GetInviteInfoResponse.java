/*
 * Carries invite statistics on top of the common BaseResponse fields and moves them through
 * Android Parcels. writeToParcel writes the base fields first, then count, integral and
 * integralCount. The Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor whenever a Parcel is turned back into an object.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetInviteInfoResponse extends BaseResponse {
    private int count;
    /**
     * Kept as a String, unlike the two int counters, so it is parcelled with writeString and can
     * come back null.
     */
    private String integral;
    private int integralCount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getIntegralCount() {
        return integralCount;
    }

    public void setIntegralCount(int integralCount) {
        this.integralCount = integralCount;
    }

    public GetInviteInfoResponse() {
    }

    /**
     * super(in) runs first because the base fields sit at the front of the Parcel; the three reads
     * must match the write order, or every later value shifts.
     */
    protected GetInviteInfoResponse(Parcel in) {
        super(in);
        this.count = in.readInt();
        this.integral = in.readString();
        this.integralCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeString(this.integral);
        dest.writeInt(this.integralCount);
    }

    public static final Parcelable.Creator<GetInviteInfoResponse> CREATOR = new Parcelable.Creator<GetInviteInfoResponse>() {
        @Override
        public GetInviteInfoResponse createFromParcel(Parcel source) {
            return new GetInviteInfoResponse(source);
        }

        @Override
        public GetInviteInfoResponse[] newArray(int size) {
            return new GetInviteInfoResponse[size];
        }
    };
}
