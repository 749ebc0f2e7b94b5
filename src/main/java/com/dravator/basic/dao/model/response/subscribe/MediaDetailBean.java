/*
 * Holds one detail record with two identity file fields, an id, name, description, contact name
 * and phone, creation time, an authentication type and a state, and copies it through a Parcel.
 * Most fields have only getters, so this class changes them only when it rebuilds the object from
 * a parcel. Only the two identity file fields have setters. The parcel layout starts with those
 * two identity fields, not with id, and the constructor must read in that same sequence.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaDetailBean extends BaseResponse {
    private String identityFile1;
    private String identityFileId1;
    private String id;
    private String name;
    private String description;
    private String contactName;
    private String contactPhone;
    private String createTime;
    /**
     * Kept as a raw int, and this class maps none of its values.
     */
    private int authenticateType;
    private int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAuthenticateType() {
        return authenticateType;
    }

    /** 0 under review, 1 passed, 2 refused. */
    public int getState() {
        return state;
    }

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

    /**
     * Reads the base fields, then eight strings and two ints in write order. Reading state before
     * authenticateType would swap them silently, since both are ints.
     */
    protected MediaDetailBean(Parcel in) {
        super(in);
        this.identityFile1 = in.readString();
        this.identityFileId1 = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.createTime = in.readString();
        this.authenticateType = in.readInt();
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then the identity pair, then the rest; this sequence is the
        // parcel format.
        super.writeToParcel(dest, flags);
        dest.writeString(this.identityFile1);
        dest.writeString(this.identityFileId1);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.createTime);
        dest.writeInt(this.authenticateType);
        dest.writeInt(this.state);
    }

    /**
     * Parcel locates this field by name to build MediaDetailBean instances.
     */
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
