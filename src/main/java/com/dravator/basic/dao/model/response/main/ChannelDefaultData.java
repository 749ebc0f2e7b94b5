/*
 * Parcelable holder of one string, defaultCode. It is written as the only value in the Parcel and
 * read back by the protected constructor.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelDefaultData implements Parcelable {
    private String defaultCode;

    public String getDefaultCode() {
        return defaultCode;
    }

    public void setDefaultCode(String defaultCode) {
        this.defaultCode = defaultCode;
    }

    public ChannelDefaultData() {
    }

    protected ChannelDefaultData(Parcel in) {
        // A null defaultCode survives the round trip, since Parcel writes and reads null strings.
        this.defaultCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultCode);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<ChannelDefaultData> CREATOR = new Parcelable.Creator<ChannelDefaultData>() {
        @Override
        public ChannelDefaultData createFromParcel(Parcel source) {
            return new ChannelDefaultData(source);
        }

        @Override
        public ChannelDefaultData[] newArray(int size) {
            return new ChannelDefaultData[size];
        }
    };
}
