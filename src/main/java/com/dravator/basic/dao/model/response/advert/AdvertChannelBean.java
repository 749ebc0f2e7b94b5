/*
 * Holds one channel entry of an advert, with a channel id, a station, a priority and a sort
 * number. It flattens them into a Parcel so that AdvertBean can write them as a typed list.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertChannelBean implements Parcelable {
    private String channelId;
    /**
     * This is a String here, unlike AdvertBean's int channelStation of the same name.
     */
    private String channelStation;
    private String priority;
    private int sort;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelStation() {
        return channelStation;
    }

    public void setChannelStation(String channelStation) {
        this.channelStation = channelStation;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public AdvertChannelBean() {
    }

    /**
     * Reads three strings and then the int sort, the same order writeToParcel writes them;
     * changing either side alone misaligns every value after it.
     */
    protected AdvertChannelBean(Parcel in) {
        this.channelId = in.readString();
        this.channelStation = in.readString();
        this.priority = in.readString();
        this.sort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.channelStation);
        dest.writeString(this.priority);
        dest.writeInt(this.sort);
    }

    /**
     * AdvertBean passes this CREATOR to createTypedArrayList to rebuild its channelList.
     */
    public static final Parcelable.Creator<AdvertChannelBean> CREATOR = new Parcelable.Creator<AdvertChannelBean>() {
        @Override
        public AdvertChannelBean createFromParcel(Parcel source) {
            return new AdvertChannelBean(source);
        }

        @Override
        public AdvertChannelBean[] newArray(int size) {
            return new AdvertChannelBean[size];
        }
    };
}
