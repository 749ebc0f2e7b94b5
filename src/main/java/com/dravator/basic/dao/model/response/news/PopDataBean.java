/*
 * Holds data for one pop-up item: a content id and type, several URL and title strings, a show
 * type, a start time and an optional AdvertBean. It implements Parcelable itself and nests the
 * AdvertBean through readParcelable and writeParcelable, so the Parcel layout is nine plain values
 * followed by one nested parcelable. PopNewsBean carries one instance as its data payload.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class PopDataBean implements Parcelable {
    private String contentId;
    /**
     * contentType and showType are bare ints; the class defines no constants for them and passes
     * any value through.
     */
    private int contentType;
    private String ejectUrl;
    private String floatTitle;
    private String floatUrl;
    private String outUrl;
    private int showType;
    /**
     * Passed through unchanged; this class states no unit for it and never compares it with the
     * clock.
     */
    private long startTime;
    private String title;
    private AdvertBean advertBean;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getEjectUrl() {
        return ejectUrl;
    }

    public void setEjectUrl(String ejectUrl) {
        this.ejectUrl = ejectUrl;
    }

    public String getFloatTitle() {
        return floatTitle;
    }

    public void setFloatTitle(String floatTitle) {
        this.floatTitle = floatTitle;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public PopDataBean() {
    }

    /**
     * Reads mirror writeToParcel one for one: contentId, contentType, ejectUrl, floatTitle,
     * floatUrl, outUrl, showType, startTime, title, advertBean. A new field must go in at the same
     * position on both sides.
     */
    protected PopDataBean(Parcel in) {
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.ejectUrl = in.readString();
        this.floatTitle = in.readString();
        this.floatUrl = in.readString();
        this.outUrl = in.readString();
        this.showType = in.readInt();
        this.startTime = in.readLong();
        this.title = in.readString();
        // Passing AdvertBean's class loader lets the Parcel find that class when unmarshalling,
        // and a null advertBean written by writeParcelable comes back as null.
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.ejectUrl);
        dest.writeString(this.floatTitle);
        dest.writeString(this.floatUrl);
        dest.writeString(this.outUrl);
        dest.writeInt(this.showType);
        dest.writeLong(this.startTime);
        dest.writeString(this.title);
        // Forwards flags so the nested AdvertBean is written with the same flags as this bean.
        dest.writeParcelable(this.advertBean, flags);
    }

    public static final Parcelable.Creator<PopDataBean> CREATOR = new Parcelable.Creator<PopDataBean>() {
        @Override
        public PopDataBean createFromParcel(Parcel source) {
            return new PopDataBean(source);
        }

        @Override
        public PopDataBean[] newArray(int size) {
            return new PopDataBean[size];
        }
    };
}
