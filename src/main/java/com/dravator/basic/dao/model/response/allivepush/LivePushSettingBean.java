/*
 * Bundles the settings of one live push, made of ids, a title, a push stream url, a resolution
 * string and two int codes for style and type. It implements Parcelable so the whole set can be
 * written into a Parcel and rebuilt field by field. The protected constructor and writeToParcel
 * must keep the same order of seven values.
 */
package com.dravator.basic.dao.model.response.allivepush;

import android.os.Parcel;
import android.os.Parcelable;

/** The settings of a live push, handed to the push screen in a Bundle. */
public class LivePushSettingBean implements Parcelable {
    private String id;
    /**
     * liveStyle and liveType are int codes whose values carry no meaning in this class; both
     * default to 0.
     */
    private int liveStyle;
    private String liveTitle;
    private int liveType;
    private String pushStreamUrl;
    private String reporterId;
    /**
     * The resolution is kept as text and is not parsed or checked here.
     */
    private String resolution;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public LivePushSettingBean() {
    }

    /**
     * Reads string, int, string, int, then three strings, the exact pattern writeToParcel writes.
     * Adding a field means adding it at the same position in both methods, or every later value
     * shifts.
     */
    protected LivePushSettingBean(Parcel in) {
        id = in.readString();
        liveStyle = in.readInt();
        liveTitle = in.readString();
        liveType = in.readInt();
        pushStreamUrl = in.readString();
        reporterId = in.readString();
        resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(liveStyle);
        dest.writeString(liveTitle);
        dest.writeInt(liveType);
        dest.writeString(pushStreamUrl);
        dest.writeString(reporterId);
        dest.writeString(resolution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild the bean from a Parcel and to allocate arrays of it; both
     * methods just delegate.
     */
    public static final Creator<LivePushSettingBean> CREATOR = new Creator<LivePushSettingBean>() {
        @Override
        public LivePushSettingBean createFromParcel(Parcel in) {
            return new LivePushSettingBean(in);
        }

        @Override
        public LivePushSettingBean[] newArray(int size) {
            return new LivePushSettingBean[size];
        }
    };
}
