/*
 * Makes a fast-manuscript file Parcelable so it can be put into an Intent or Bundle; the public
 * fields are read and written directly.
 */
package com.dravator.rmcb.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file of a fast manuscript (picture, video or audio): its id, address, title and description,
 * and for media its file name, path and length in seconds.
 */
public class FastFileData implements Parcelable {
    public String id;
    public String url;
    public String title;
    public String description;
    public String filename;
    public String path;
    public int duration;

    /**
     * Sets only the address and title. The other strings stay null and duration stays 0, as in the
     * empty result that FastUploadResult starts with.
     */
    public FastFileData(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one must
     * be added to the other at the same place.
     */
    protected FastFileData(Parcel in) {
        id = in.readString();
        url = in.readString();
        title = in.readString();
        description = in.readString();
        filename = in.readString();
        path = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(filename);
        dest.writeString(path);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FastFileData> CREATOR = new Creator<FastFileData>() {
        @Override
        public FastFileData createFromParcel(Parcel in) {
            return new FastFileData(in);
        }

        @Override
        public FastFileData[] newArray(int size) {
            return new FastFileData[size];
        }
    };
}
