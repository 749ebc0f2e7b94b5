/*
 * Extends BaseResponse with an int present type for a sent gift, and flattens both into a Parcel
 * with the base state first.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SendGiftResponse extends BaseResponse {
    /**
     * An int code that this class gives no meaning to; it is 0 when unset.
     */
    private int presentType;

    public int getPresentType() {
        return presentType;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    public SendGiftResponse() {
    }

    protected SendGiftResponse(Parcel in) {
        super(in);
        // Read after the base class state, in the same place writeToParcel writes it; moving
        // either call alone would read base data as the type.
        this.presentType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.presentType);
    }

    public static final Parcelable.Creator<SendGiftResponse> CREATOR = new Parcelable.Creator<SendGiftResponse>() {
        @Override
        public SendGiftResponse createFromParcel(Parcel source) {
            return new SendGiftResponse(source);
        }

        @Override
        public SendGiftResponse[] newArray(int size) {
            return new SendGiftResponse[size];
        }
    };
}
