/*
 * Carries three string fields with getters and setters and writes them to an Android Parcel; the
 * Parcel constructor reads them back in the same order writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterArrBean implements Parcelable {
    private String reporterHeadImg;
    private String reporterMediaId;
    private String reporterName;

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public void setReporterHeadImg(String reporterHeadImg) {
        this.reporterHeadImg = reporterHeadImg;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    public void setReporterMediaId(String reporterMediaId) {
        this.reporterMediaId = reporterMediaId;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public ReporterArrBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; a null written by
     * writeString comes back as null, so unset fields survive the round trip.
     */
    protected ReporterArrBean(Parcel in) {
        this.reporterHeadImg = in.readString();
        this.reporterMediaId = in.readString();
        this.reporterName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reporterHeadImg);
        dest.writeString(this.reporterMediaId);
        dest.writeString(this.reporterName);
    }

    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ReporterArrBean> CREATOR = new Parcelable.Creator<ReporterArrBean>() {
        @Override
        public ReporterArrBean createFromParcel(Parcel source) {
            return new ReporterArrBean(source);
        }

        @Override
        public ReporterArrBean[] newArray(int size) {
            return new ReporterArrBean[size];
        }
    };
}
