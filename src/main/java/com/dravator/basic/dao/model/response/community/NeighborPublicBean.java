package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class NeighborPublicBean implements Parcelable {
    private String localMedia;
    private int type;

    public String getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(String localMedia) {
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
        this.localMedia = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localMedia);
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
