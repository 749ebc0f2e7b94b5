/*
 * Parcelable holder of six strings for one list entry: administrativeLevel, coverImg, id,
 * leaderIcon, leaderListIcon and leaderName. writeToParcel writes them in declaration order, and
 * the protected constructor reads them back in that same order. Because all six are strings, a
 * mismatch would not fail; it would silently put one field's value into another.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderBean implements Parcelable {
    private String administrativeLevel;
    private String coverImg;
    private String id;
    /**
     * leaderIcon and leaderListIcon are two separate values; nothing here falls back from one to
     * the other when one is null.
     */
    private String leaderIcon;
    private String leaderListIcon;
    private String leaderName;

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public void setAdministrativeLevel(String administrativeLevel) {
        this.administrativeLevel = administrativeLevel;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public void setLeaderIcon(String leaderIcon) {
        this.leaderIcon = leaderIcon;
    }

    public String getLeaderListIcon() {
        return leaderListIcon;
    }

    public void setLeaderListIcon(String leaderListIcon) {
        this.leaderListIcon = leaderListIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public LeaderBean() {
    }

    protected LeaderBean(Parcel in) {
        // The read order must equal the write order in writeToParcel, field by field. For example,
        // swapping the id and coverImg reads here would give id the image value, with no error.
        this.administrativeLevel = in.readString();
        this.coverImg = in.readString();
        this.id = in.readString();
        this.leaderIcon = in.readString();
        this.leaderListIcon = in.readString();
        this.leaderName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.administrativeLevel);
        dest.writeString(this.coverImg);
        dest.writeString(this.id);
        dest.writeString(this.leaderIcon);
        dest.writeString(this.leaderListIcon);
        dest.writeString(this.leaderName);
    }

    /**
     * createFromParcel rebuilds an instance through the protected constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<LeaderBean> CREATOR = new Parcelable.Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel source) {
            return new LeaderBean(source);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };
}
