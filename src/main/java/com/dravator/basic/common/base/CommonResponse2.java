package com.dravator.basic.common.base;

import android.os.Parcel;

/** A reply that carries only its code and message, for requests whose answer has no data. */
public class CommonResponse2 extends BaseResponse2 {

    public CommonResponse2() {
    }

    public CommonResponse2(Parcel in) {
        super(in);
    }

    public static final Creator<CommonResponse2> CREATOR = new Creator<CommonResponse2>() {
        @Override
        public CommonResponse2 createFromParcel(Parcel source) {
            return new CommonResponse2(source);
        }

        @Override
        public CommonResponse2[] newArray(int size) {
            return new CommonResponse2[size];
        }
    };
}
