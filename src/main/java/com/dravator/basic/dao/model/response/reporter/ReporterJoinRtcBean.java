/*
 * Holds the seven string values that ReporterJoinRtcResponse wraps and lets them cross Android
 * component boundaries as a Parcelable. writeToParcel emits the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two lists must stay aligned. The timestamp is kept as text, and nothing is parsed or
 * validated.
 */
package com.dravator.basic.dao.model.response.reporter;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterJoinRtcBean implements Parcelable {
    private String appId;
    private String channelId;
    private String gslb;
    private String nonce;
    private String timestamp;
    private String token;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGslb() {
        return gslb;
    }

    public void setGslb(String gslb) {
        this.gslb = gslb;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ReporterJoinRtcBean() {
    }

    /**
     * Reads strings by position; a null written by writeString comes back as null, so unset fields
     * survive the round trip, but reordering a line here without the matching change below would
     * hand, say, the token value to nonce.
     */
    protected ReporterJoinRtcBean(Parcel in) {
        this.appId = in.readString();
        this.channelId = in.readString();
        this.gslb = in.readString();
        this.nonce = in.readString();
        this.timestamp = in.readString();
        this.token = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, with appId first and userId last.
        dest.writeString(this.appId);
        dest.writeString(this.channelId);
        dest.writeString(this.gslb);
        dest.writeString(this.nonce);
        dest.writeString(this.timestamp);
        dest.writeString(this.token);
        dest.writeString(this.userId);
    }

    /**
     * Parcel and ReporterJoinRtcResponse's readParcelable both rebuild instances through this;
     * newArray only allocates null slots.
     */
    public static final Parcelable.Creator<ReporterJoinRtcBean> CREATOR = new Parcelable.Creator<ReporterJoinRtcBean>() {
        @Override
        public ReporterJoinRtcBean createFromParcel(Parcel source) {
            return new ReporterJoinRtcBean(source);
        }

        @Override
        public ReporterJoinRtcBean[] newArray(int size) {
            return new ReporterJoinRtcBean[size];
        }
    };
}
