/*
 * Holds three strings and a status int and carries them through an Android Parcel. It implements
 * Parcelable on its own rather than extending UarBaseResponse, so its status is a separate field
 * and no base fields come first in its parcel. writeToParcel and the Parcel constructor share one
 * fixed order.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticInitResponse implements Parcelable {

    private String userBehaviorReporting;
    private String appId;
    private String platformId;
    private int status;

    public String getAppId() {
        return appId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserBehaviorReporting() {
        return userBehaviorReporting;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserBehaviorReporting(String userBehaviorReporting) {
        this.userBehaviorReporting = userBehaviorReporting;
    }

    public StatisticInitResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is userBehaviorReporting, appId, platformId, then status, and the constructor
        // below reads in the same sequence. Changing one side alone misreads every later field.
        dest.writeString(this.userBehaviorReporting);
        dest.writeString(this.appId);
        dest.writeString(this.platformId);
        dest.writeInt(this.status);
    }

    public StatisticInitResponse(Parcel in) {
        this.userBehaviorReporting = in.readString();
        this.appId = in.readString();
        this.platformId = in.readString();
        this.status = in.readInt();
    }

    /**
     * Parcel looks up this public static field by name to rebuild the object.
     */
    public static final Parcelable.Creator<StatisticInitResponse> CREATOR = new Parcelable.Creator<StatisticInitResponse>() {
        @Override
        public StatisticInitResponse createFromParcel(Parcel source) {
            return new StatisticInitResponse(source);
        }

        @Override
        public StatisticInitResponse[] newArray(int size) {
            return new StatisticInitResponse[size];
        }
    };
}
