/*
 * Carries a list of MessageBean entries on top of BaseResponse, parcelled as the base fields
 * followed by the typed list.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MessageListResult extends BaseResponse {
    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public MessageListResult() {
    }

    protected MessageListResult(Parcel in) {
        super(in);
        // createTypedArrayList reads the count written by writeTypedList and builds each message
        // with MessageBean.CREATOR; three messages yield a count of 3 followed by three
        // twenty-four-field blocks, and a null list is written as -1 and read back as null.
        this.list = in.createTypedArrayList(MessageBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<MessageListResult> CREATOR = new Parcelable.Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel source) {
            return new MessageListResult(source);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
