/*
 * Holds a subscription entry's name, description, logo and id together with two int flags, and
 * moves them through an Android Parcel. Unlike the response classes it implements Parcelable
 * directly, so its parcel starts with its own first field and has no base-class part. It is the
 * element type of the recommended list response, whose list is rebuilt through this class's
 * CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeBean implements Parcelable {
    private String description;
    private String id;
    /**
     * The int flag fields keep whatever value a setter or the Parcel gives them; no mapping to
     * boolean happens here.
     */
    private int isSubscribe;
    private int isVipAuthentication;
    private String logo;
    private String name;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SubscribeBean() {
    }

    /**
     * Field order and Parcel types must mirror writeToParcel one for one. There is no super call
     * because the class has no Parcelable parent.
     */
    protected SubscribeBean(Parcel in) {
        this.description = in.readString();
        this.id = in.readString();
        this.isSubscribe = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.logo = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.isSubscribe);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.logo);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<SubscribeBean> CREATOR = new Parcelable.Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel source) {
            return new SubscribeBean(source);
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };
}
