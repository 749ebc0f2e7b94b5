/*
 * A Parcelable pair of a headImg string and a userId string, written and read in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RwdUserBean implements Parcelable {
    private String headImg;
    private String userId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RwdUserBean() {
    }

    /**
     * Both fields are strings, so swapping the two reads would not fail; it would silently put the
     * user id in headImg and the image in userId.
     */
    protected RwdUserBean(Parcel in) {
        this.headImg = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.userId);
    }

    /**
     * The framework finds this field by its name CREATOR when it rebuilds the bean from a parcel.
     */
    public static final Parcelable.Creator<RwdUserBean> CREATOR = new Parcelable.Creator<RwdUserBean>() {
        @Override
        public RwdUserBean createFromParcel(Parcel source) {
            return new RwdUserBean(source);
        }

        @Override
        public RwdUserBean[] newArray(int size) {
            return new RwdUserBean[size];
        }
    };
}
