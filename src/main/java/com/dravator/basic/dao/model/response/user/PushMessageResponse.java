/*
 * Carries a list of PushMsgChildEntity items and a noMoreData flag on top of the response base,
 * and parcels both after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PushMessageResponse extends BaseResponse {
    private List<PushMsgChildEntity> list;
    private boolean noMoreData;

    public List<PushMsgChildEntity> getList() {
        return list;
    }

    public void setList(List<PushMsgChildEntity> list) {
        this.list = list;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public PushMessageResponse() {
    }

    protected PushMessageResponse(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each item through PushMsgChildEntity.CREATOR; a null list
        // written by writeTypedList comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(PushMsgChildEntity.CREATOR);
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.noMoreData = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte(this.noMoreData ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PushMessageResponse> CREATOR = new Parcelable.Creator<PushMessageResponse>() {
        @Override
        public PushMessageResponse createFromParcel(Parcel source) {
            return new PushMessageResponse(source);
        }

        @Override
        public PushMessageResponse[] newArray(int size) {
            return new PushMessageResponse[size];
        }
    };
}
