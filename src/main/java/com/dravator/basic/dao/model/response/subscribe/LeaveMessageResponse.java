/*
 * Parcelable page of LeaveMessageBean entries plus a nextPage flag, on top of BaseResponse. The
 * list is parceled with writeList, which stores each element as a Serializable because
 * LeaveMessageBean is not Parcelable. The flag is stored as one byte.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LeaveMessageResponse extends BaseResponse {

    private List<LeaveMessageBean> list;
    private boolean nextPage;

    public List<LeaveMessageBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public LeaveMessageResponse() {
    }

    protected LeaveMessageResponse(Parcel in) {
        super(in);
        // The class loader lets the deserialized elements resolve to LeaveMessageBean. A list
        // written as null reads back as null, not as empty.
        this.list = in.readArrayList(LeaveMessageBean.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.nextPage = in.readByte() != 0;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);

    }

    public static final Parcelable.Creator<LeaveMessageResponse> CREATOR = new Parcelable.Creator<LeaveMessageResponse>() {
        @Override
        public LeaveMessageResponse createFromParcel(Parcel source) {
            return new LeaveMessageResponse(source);
        }

        @Override
        public LeaveMessageResponse[] newArray(int size) {
            return new LeaveMessageResponse[size];
        }
    };
}
