/*
 * Holds darkMode, startTime, endTime, androidChecked, isExpire and appSlogan, and moves them
 * between Android components as a Parcelable in the fixed order int, long, long, int, int, String.
 * equals compares all six fields, the slogan through StringUtils2.equals, and hashCode mixes the
 * five numeric ones.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import click.guard.StringUtils2;

public class ExpandInfoResponse implements Parcelable {

    /**
     * 夜间模式
     */
    private int darkMode;

    /**
     * app的 口号
     */
    private String appSlogan;

    /**
     * 夜间模式开始时间
     */
    private long startTime;
    /**
     * 夜间模式结束时间
     */
    private long endTime;

    /**
     * 安卓审核模式
     */
    private int androidChecked;
    /**
     *最后请求到的网络活动时间是否在开始和结束时间之内标识
     */
    private int isExpire;

    /**
     * Must read in writeToParcel's order; reading a long slot as an int would misalign every later
     * value, including the slogan.
     */
    public ExpandInfoResponse(Parcel in) {
        darkMode = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        androidChecked = in.readInt();
        isExpire = in.readInt();
        appSlogan = in.readString();
    }

    public static final Creator<ExpandInfoResponse> CREATOR = new Creator<ExpandInfoResponse>() {
        @Override
        public ExpandInfoResponse createFromParcel(Parcel in) {
            return new ExpandInfoResponse(in);
        }

        @Override
        public ExpandInfoResponse[] newArray(int size) {
            return new ExpandInfoResponse[size];
        }
    };

    /**
     * Refills this instance in place with the same sequence as the parcel constructor; keep both
     * bodies in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        darkMode = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        androidChecked = in.readInt();
        isExpire = in.readInt();
        appSlogan = in.readString();
    }

    public int getAndroidChecked() {
        return androidChecked;
    }

    public void setAndroidChecked(int androidChecked) {
        this.androidChecked = androidChecked;
    }

    public String getAppSlogan() {
        return appSlogan;
    }

    public void setAppSlogan(String appSlogan) {
        this.appSlogan = appSlogan;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }


    public ExpandInfoResponse() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an instance never equals an instance of a
        // subclass, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExpandInfoResponse that = (ExpandInfoResponse) o;
        // Times are compared with ==, so two responses differing by one unit in startTime or
        // endTime are unequal.
        return darkMode == that.darkMode && startTime == that.startTime && androidChecked == that.androidChecked && endTime == that.endTime && isExpire == that.isExpire && StringUtils2.equals(appSlogan, that.appSlogan);
    }

    /**
     * Hashes the numeric fields only, so the result stays consistent with equals whatever
     * slogan comparison StringUtils2.equals applies.
     */
    @Override
    public int hashCode() {
        // Example with darkMode 1 and every other field 0: result goes 1, 31, 961, 29791, 923521;
        // larger values wrap around int without error.
        int result = darkMode;
        // Folds the 64-bit long into 32 bits by XORing its high half into its low half; startTime
        // 0x100000001 gives 0x100000000, which casts to 0.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + androidChecked;
        result = 31 * result + isExpire;
        return result;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    /**
     * Returns 0 since the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout both readers depend on; any new field must be added at the same
        // position in all three lists.
        dest.writeInt(darkMode);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(androidChecked);
        dest.writeInt(isExpire);
        dest.writeString(appSlogan);
    }
}
