/*
 * Pairs a ratio string with a url for one picture of an advert, and can be flattened into a Parcel
 * so that AdvertBean's picList survives the trip.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertFileBean implements Parcelable {
    /**
     * The ratio is kept as text, and nothing here parses or checks it.
     */
    private String ratio;
    private String url;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AdvertFileBean() {
    }

    /**
     * Reads ratio first and then url, the same order writeToParcel uses; swapping one side alone
     * would swap the two values.
     */
    protected AdvertFileBean(Parcel in) {
        this.ratio = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratio);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<AdvertFileBean> CREATOR = new Parcelable.Creator<AdvertFileBean>() {
        @Override
        public AdvertFileBean createFromParcel(Parcel source) {
            return new AdvertFileBean(source);
        }

        @Override
        public AdvertFileBean[] newArray(int size) {
            return new AdvertFileBean[size];
        }
    };
}
