/*
 * Parcelable holder of three strings (code, id and path) and two ints (state and version). The
 * Parcel constructor reads them back in the same order writeToParcel writes them: the strings
 * first, then the two ints.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class AppMicroData implements Parcelable {
    private String code;
    private String id;
    private String path;
    /**
     * Stored as set, with no range check; an object that was never given a value holds 0.
     */
    private int state;
    private int version;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public AppMicroData() {
    }

    protected AppMicroData(Parcel in) {
        this.code = in.readString();
        this.id = in.readString();
        this.path = in.readString();
        // The two ints are read after the three strings, mirroring writeToParcel. Reading them in
        // any other order would shift every value that follows.
        this.state = in.readInt();
        this.version = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeInt(this.state);
        dest.writeInt(this.version);
    }

    public static final Parcelable.Creator<AppMicroData> CREATOR = new Parcelable.Creator<AppMicroData>() {
        @Override
        public AppMicroData createFromParcel(Parcel source) {
            return new AppMicroData(source);
        }

        @Override
        public AppMicroData[] newArray(int size) {
            return new AppMicroData[size];
        }
    };
}
