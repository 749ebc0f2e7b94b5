/*
 * Extends BaseResponse with ten detail fields: eight strings and two ints, isShowDetail and
 * source. writeToParcel writes the base part first and then the ten fields in declaration order.
 * The protected constructor reads them back in the same sequence after super(in). detailHtml is
 * held as a plain string; nothing here renders or checks it.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse {
    private String administrativeLevel;
    private String channelCode;
    private String channelId;
    private String code;
    private String detailHtml;
    /**
     * An int rather than a boolean, stored as set; an object that was never given a value holds 0.
     */
    private int isShowDetail;
    private String jobIntroduction;
    private String leaderIcon;
    private String leaderName;
    /**
     * The int field source shares its name with the Parcel parameter of createFromParcel below,
     * but the two are unrelated.
     */
    private int source;

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public void setAdministrativeLevel(String administrativeLevel) {
        this.administrativeLevel = administrativeLevel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public void setIsShowDetail(int isShowDetail) {
        this.isShowDetail = isShowDetail;
    }

    public String getJobIntroduction() {
        return jobIntroduction;
    }

    public void setJobIntroduction(String jobIntroduction) {
        this.jobIntroduction = jobIntroduction;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public void setLeaderIcon(String leaderIcon) {
        this.leaderIcon = leaderIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public LeaderDetailBean() {
    }

    protected LeaderDetailBean(Parcel in) {
        super(in);
        this.administrativeLevel = in.readString();
        this.channelCode = in.readString();
        this.channelId = in.readString();
        this.code = in.readString();
        this.detailHtml = in.readString();
        // isShowDetail is read with readInt between detailHtml and jobIntroduction, exactly where
        // writeInt puts it. Moving only the read or only the write would misalign every later
        // field.
        this.isShowDetail = in.readInt();
        this.jobIntroduction = in.readString();
        this.leaderIcon = in.readString();
        this.leaderName = in.readString();
        // source is the last value read. Any field added to the class must be written after
        // writeInt(source) and read after this line, or inserted at the same place on both sides.
        this.source = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.administrativeLevel);
        dest.writeString(this.channelCode);
        dest.writeString(this.channelId);
        dest.writeString(this.code);
        dest.writeString(this.detailHtml);
        dest.writeInt(this.isShowDetail);
        dest.writeString(this.jobIntroduction);
        dest.writeString(this.leaderIcon);
        dest.writeString(this.leaderName);
        dest.writeInt(this.source);
    }

    public static final Parcelable.Creator<LeaderDetailBean> CREATOR = new Parcelable.Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel source) {
            return new LeaderDetailBean(source);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
