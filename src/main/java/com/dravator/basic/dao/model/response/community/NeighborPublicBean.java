/*
 * Pairs a LocalMedia item with an int type and parcels the media first, as a nested Parcelable,
 * and the type after it; the Parcel constructor reads them in that order.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

public class NeighborPublicBean implements Parcelable {
    private LocalMedia localMedia;
    private int type;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NeighborPublicBean() {
    }

    protected NeighborPublicBean(Parcel in) {
        // readParcelable needs LocalMedia's class loader to find its CREATOR; a null localMedia is
        // read back as null.
        this.localMedia = in.readParcelable(LocalMedia.class.getClassLoader());
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.localMedia, flags);
        // type is written after the media, so reading it first would take bytes of the media
        // instead.
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<NeighborPublicBean> CREATOR = new Parcelable.Creator<NeighborPublicBean>() {
        @Override
        public NeighborPublicBean createFromParcel(Parcel source) {
            return new NeighborPublicBean(source);
        }

        @Override
        public NeighborPublicBean[] newArray(int size) {
            return new NeighborPublicBean[size];
        }
    };
}
