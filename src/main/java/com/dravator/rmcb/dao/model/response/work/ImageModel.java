/*
 * Wraps one picture address so it can be put into an Intent or Bundle as a Parcelable.
 */
package com.dravator.rmcb.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture shown in the picture viewer, by its address.
 */
public class ImageModel implements Parcelable {
    public String url;

    public ImageModel(String url) {
        this.url = url;
    }

    /**
     * Reads back the single string that writeToParcel wrote; a null url comes back as null.
     */
    protected ImageModel(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
