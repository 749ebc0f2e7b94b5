/*
 * Carries one detail entry as a BaseResponse subclass that can travel in an Android Parcel: an int
 * adType plus four strings, of which data and detailJson are kept as unparsed text. The Parcel
 * constructor and writeToParcel must list the fields in the same order after the superclass part,
 * and CREATOR rebuilds instances from that layout; ADListResponse relies on this CREATOR to
 * unparcel whole lists of these entries.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ADDetailResponse extends BaseResponse {
    private int adType;
    private String data;
    private String endTime;
    private String startTime;
    private String detailJson;

    public String getDetailJson() {
        return detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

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

    public ADDetailResponse() {
    }

    /**
     * Reads the superclass part first, then the five fields in exactly the order writeToParcel
     * wrote them; since four are strings, swapping two reads would silently put, for example,
     * endTime's text into data.
     */
    protected ADDetailResponse(Parcel in) {
        super(in);
        this.adType = in.readInt();
        this.data = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.detailJson = in.readString();
    }

    @Override
    public int describeContents() {
        // The contents bitmask is 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.adType);
        dest.writeString(this.data);
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeString(this.detailJson);
    }

    public static final Parcelable.Creator<ADDetailResponse> CREATOR = new Parcelable.Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel source) {
            return new ADDetailResponse(source);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };
}
