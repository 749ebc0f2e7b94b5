/*
 * One recommended item holding a list of picture strings and a long rec_time, parcelled in that
 * order.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class NewsRecommBean implements Parcelable {
    private List<String> picList;
    /** The recommendation time of this item: the cursor that asks for the page after it. */
    private long rec_time;

    /**
     * rec_time has no setter. Within this class it is assigned only when the bean is rebuilt from
     * a Parcel, so it stays 0 on a bean made with the no-arg constructor.
     */
    public long getRec_time() {
        return rec_time;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public NewsRecommBean() {
    }

    protected NewsRecommBean(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so picList may
        // be null after a round trip.
        this.picList = in.createStringArrayList();
        this.rec_time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.picList);
        dest.writeLong(this.rec_time);
    }

    public static final Parcelable.Creator<NewsRecommBean> CREATOR = new Parcelable.Creator<NewsRecommBean>() {
        @Override
        public NewsRecommBean createFromParcel(Parcel source) {
            return new NewsRecommBean(source);
        }

        @Override
        public NewsRecommBean[] newArray(int size) {
            return new NewsRecommBean[size];
        }
    };
}
