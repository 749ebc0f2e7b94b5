package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class O2OObjResponse extends BaseResponse {
    private String obj;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public O2OObjResponse() {
    }

    protected O2OObjResponse(Parcel in) {
        super(in);
        this.obj = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.obj);
    }

    public static final Parcelable.Creator<O2OObjResponse> CREATOR = new Parcelable.Creator<O2OObjResponse>() {
        @Override
        public O2OObjResponse createFromParcel(Parcel source) {
            return new O2OObjResponse(source);
        }

        @Override
        public O2OObjResponse[] newArray(int size) {
            return new O2OObjResponse[size];
        }
    };
}
