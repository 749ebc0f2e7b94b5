package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaDetailBean extends BaseResponse {
    private String identityFile1;
    private String identityFileId1;

    public String getIdentityFile1() {
        return identityFile1;
    }

    public void setIdentityFile1(String identityFile1) {
        this.identityFile1 = identityFile1;
    }

    public String getIdentityFileId1() {
        return identityFileId1;
    }

    public void setIdentityFileId1(String identityFileId1) {
        this.identityFileId1 = identityFileId1;
    }

    public MediaDetailBean() {
    }

    protected MediaDetailBean(Parcel in) {
        super(in);
        this.identityFile1 = in.readString();
        this.identityFileId1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.identityFile1);
        dest.writeString(this.identityFileId1);
    }

    public static final Parcelable.Creator<MediaDetailBean> CREATOR = new Parcelable.Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel source) {
            return new MediaDetailBean(source);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
