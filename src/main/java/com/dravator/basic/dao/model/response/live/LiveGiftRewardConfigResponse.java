/*
 * Parcelable BaseResponse carrying one int switch, isReward, placed after the superclass data;
 * canReward turns it into a boolean for callers.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveGiftRewardConfigResponse extends BaseResponse {
    /**
     * Defaults to 0, so an instance built with the no-arg constructor reports canReward false
     * until setIsReward(1) is called.
     */
    private int isReward;

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public LiveGiftRewardConfigResponse() {
    }

    protected LiveGiftRewardConfigResponse(Parcel in) {
        super(in);
        // Must stay the first read after super(in), matching the single writeInt in writeToParcel.
        this.isReward = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isReward);
    }

    public static final Parcelable.Creator<LiveGiftRewardConfigResponse> CREATOR = new Parcelable.Creator<LiveGiftRewardConfigResponse>() {
        @Override
        public LiveGiftRewardConfigResponse createFromParcel(Parcel source) {
            return new LiveGiftRewardConfigResponse(source);
        }

        @Override
        public LiveGiftRewardConfigResponse[] newArray(int size) {
            return new LiveGiftRewardConfigResponse[size];
        }
    };

    /**
     * Gifts may be given when the server reports isReward 1.
     */
    public boolean canReward() {
        // Only the exact value 1 counts: the default 0, as well as 2 or -1, all give false.
        return isReward == 1;
    }
}
