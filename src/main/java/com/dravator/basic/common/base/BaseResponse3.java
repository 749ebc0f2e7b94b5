/*
 * Generic response with a message, a numeric code and a typed payload; only the message and code
 * go into a Parcel.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse3<T> implements Parcelable {
    public String mes;
    public int code;
    public T data;
    /**
     * isSuccess compares only with SUCCESS, so EXPIRED (200000) and the other codes below count as
     * unsuccessful even though they begin with 200.
     */
    public static final int SUCCESS = 200;
    public static final int EXPIRED = 200000;
    public static final int EMPTY = 200001;
    public static final int LIMIT = 200002;

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public BaseResponse3(Parcel in) {
        // Only mes and code are read, in the order writeToParcel writes them. data is not
        // parcelled, so a copy rebuilt from a Parcel has data set to null.
        mes = in.readString();
        code = in.readInt();
    }

    public boolean isSuccess() {
        return SUCCESS == code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mes);
        dest.writeInt(code);
    }

    public void readFromParcel(Parcel source) {
        mes = source.readString();
        code = source.readInt();
    }

    /**
     * The creator uses the raw type, so createFromParcel returns a BaseResponse3 with no payload
     * type.
     */
    public static final Parcelable.Creator<BaseResponse3> CREATOR = new Parcelable.Creator<BaseResponse3>() {
        @Override
        public BaseResponse3 createFromParcel(Parcel in) {
            return new BaseResponse3(in);
        }

        @Override
        public BaseResponse3[] newArray(int size) {
            return new BaseResponse3[size];
        }

    };

    public BaseResponse3() {

    }
}
