/*
 * Extends BaseResponse with a code, an integral count, a power count and a time, and carries all
 * of them through a Parcel after the superclass fields. Code and time are strings; the two counts
 * are ints that read 0 until set.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralResponse extends BaseResponse {
    private String code;
    private int integral;
    private int power;
    private String time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public AddIntegralResponse() {
    }

    /**
     * Reads super first, then code, integral, power, time, mirroring writeToParcel; swapping the
     * two ints would exchange integral and power without any error, and swapping a string with an
     * int would misread every later field.
     */
    protected AddIntegralResponse(Parcel in) {
        super(in);
        this.code = in.readString();
        this.integral = in.readInt();
        this.power = in.readInt();
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeInt(this.integral);
        dest.writeInt(this.power);
        dest.writeString(this.time);
    }

    /**
     * Used by Android to rebuild the response through the Parcel constructor.
     */
    public static final Parcelable.Creator<AddIntegralResponse> CREATOR = new Parcelable.Creator<AddIntegralResponse>() {
        @Override
        public AddIntegralResponse createFromParcel(Parcel source) {
            return new AddIntegralResponse(source);
        }

        @Override
        public AddIntegralResponse[] newArray(int size) {
            return new AddIntegralResponse[size];
        }
    };
}
