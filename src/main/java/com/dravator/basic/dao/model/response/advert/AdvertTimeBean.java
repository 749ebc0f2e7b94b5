/*
 * Holds one validity window of an advert as start and end strings, and flattens it into a Parcel
 * for AdvertBean's validTimeList.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertTimeBean implements Parcelable {
    /**
     * Both times are kept as unparsed text, so nothing here checks their format or that the start
     * comes before the end.
     */
    private String endTime;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public AdvertTimeBean() {
    }

    /**
     * Reads endTime before startTime, which is the order writeToParcel writes them and not the
     * order of the getters, so keep both in step.
     */
    protected AdvertTimeBean(Parcel in) {
        this.endTime = in.readString();
        this.startTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
    }

    public static final Parcelable.Creator<AdvertTimeBean> CREATOR = new Parcelable.Creator<AdvertTimeBean>() {
        @Override
        public AdvertTimeBean createFromParcel(Parcel source) {
            return new AdvertTimeBean(source);
        }

        @Override
        public AdvertTimeBean[] newArray(int size) {
            return new AdvertTimeBean[size];
        }
    };
}
