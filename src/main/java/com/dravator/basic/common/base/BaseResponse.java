/*
 * Server response that adds a numeric status and a message to the fields inherited from
 * ResponseData, and can be written to and rebuilt from a Parcel.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.dialog.ResponseData;

public class BaseResponse extends ResponseData implements Parcelable {
    public int status;
    public String msg;

    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    public BaseResponse(Parcel in) {
        // Reads in the order writeToParcel writes: success byte, response code, response text,
        // msg, status. Changing one order without the other mixes up the fields.
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        msg = in.readString();
        status = in.readInt();
    }

    public boolean isSuccess() {
        // Only status decides success and _success is not consulted, e.g. status 200 with _success
        // false still returns true.
        return 200 == status;
    }
    public boolean isUsInvalid() {//登录失效
        // True only when msg is exactly "415" and status is 500; status 415 or msg "500" gives
        // false.
        return  TextUtils.equals("415",msg)&& status==500;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(_success ? (byte) 1 : (byte) 0);
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeString(msg);
        dest.writeInt(status);
    }

    public void readFromParcel(Parcel source) {
        _success = source.readByte() != 0;
        _responseCode = source.readInt();
        _response = source.readString();
        msg = source.readString();
        status = source.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public void statusOK() {
        _success = true;
        status =200;
    }
    public BaseResponse() {
    }

    public void statusError() {
        _success=false;
        status=0;
    }
}
