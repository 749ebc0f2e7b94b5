/*
 * Same parcelable response shape as BaseResponse, but the fields are named code and message and
 * there is no statusError method.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.dialog.ResponseData;

public class BaseResponse2 extends ResponseData implements Parcelable {

    public int code;
    public String message;

    public BaseResponse2(Parcel in) {
        // Field order must match writeToParcel and readFromParcel: success byte, response code,
        // response text, message, code.
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        message = in.readString();
        code = in.readInt();
    }

    public boolean isSuccess() {
        // Success depends on code alone, not on the inherited _success flag.
        return 200 == code;
    }
    public boolean isUsInvalid() {//登录失效
        // True only when message is exactly "415" and code is 500; either one alone gives false.
        return  TextUtils.equals("415",message) && code == 500;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(_success ? (byte) 1 : (byte) 0);
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeString(message);
        dest.writeInt(code);
    }

    public void readFromParcel(Parcel source) {
        _success = source.readByte() != 0;
        _responseCode = source.readInt();
        _response = source.readString();
        message = source.readString();
        code = source.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseResponse2> CREATOR = new Creator<BaseResponse2>() {
        @Override
        public BaseResponse2 createFromParcel(Parcel in) {
            return new BaseResponse2(in);
        }

        @Override
        public BaseResponse2[] newArray(int size) {
            return new BaseResponse2[size];
        }
    };
    public void statusOK() {
        // Sets both success markers together, so isSuccess and _success agree.
        _success = true;
        code =200;
    }
    public BaseResponse2() {
    }
}
