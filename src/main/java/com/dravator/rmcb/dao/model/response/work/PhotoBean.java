/*
 * Holds one atlas picture and makes it Parcelable. PhotoHolder loads the picture from path and
 * writes the caption into title as the user types, so the bean itself holds the latest caption.
 */
package com.dravator.rmcb.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of an atlas manuscript: its uploaded id, its path (local before upload) and its
 * name.
 */
public class PhotoBean implements Parcelable {
    /**
     * All three stay null after the no-argument constructor until they are set.
     */
    private String id;
    private String path;
    private String title;

    public PhotoBean() {
    }

    /**
     * Reads id, path and title in the order writeToParcel writes them; the two must change
     * together.
     */
    protected PhotoBean(Parcel in) {
        id = in.readString();
        path = in.readString();
        title = in.readString();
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
