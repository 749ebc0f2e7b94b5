/*
 * Subclasses BaseResponse without adding state. Its Parcelable support consists of forwarding to
 * super, plus a CREATOR that calls the Parcel constructor.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class FieldBean extends BaseResponse {

    /**
     * The no-argument constructor serves callers that create an instance directly rather than from
     * a Parcel.
     */
    public FieldBean() {
    }

    protected FieldBean(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<FieldBean> CREATOR = new Parcelable.Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            return new FieldBean(source);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}
