/*
 * Describes one media entry: int flags, display strings, a logo and a nested list of
 * MediaServiceBean services. It implements Parcelable directly, with no base fields. writeToParcel
 * writes the nine fields in declaration order, and serviceList goes in as a typed list whose
 * elements write themselves through MediaServiceBean.writeToParcel. The Parcel constructor reads
 * them back in that order and rebuilds the list with MediaServiceBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaIdListBean implements Parcelable {
    /**
     * createWay, isOwner, isVipAuthentication and select are plain ints parcelled with writeInt;
     * the class defines no named values for them.
     */
    private int createWay;
    private int isOwner;
    private int isVipAuthentication;
    private String logo;
    private String mediaId;
    private String name;
    private int select;
    /**
     * May be null; writeTypedList records a null list as a length of -1, and createTypedArrayList
     * then restores null rather than an empty list.
     */
    private List<MediaServiceBean> serviceList;
    private String snapName;

    public int getCreateWay() {
        return createWay;
    }

    public void setCreateWay(int createWay) {
        this.createWay = createWay;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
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

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getSnapName() {
        return snapName;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    public MediaIdListBean() {
    }

    /**
     * Reads must mirror writeToParcel field by field. The typed list sits between select and
     * snapName, so a mismatch in the list's encoding also corrupts snapName.
     */
    protected MediaIdListBean(Parcel in) {
        this.createWay = in.readInt();
        this.isOwner = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.logo = in.readString();
        this.mediaId = in.readString();
        this.name = in.readString();
        this.select = in.readInt();
        // Each element is rebuilt by MediaServiceBean's Parcel constructor, which in turn rebuilds
        // its own rule list, so the nesting goes two levels deep.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.snapName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.createWay);
        dest.writeInt(this.isOwner);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.logo);
        dest.writeString(this.mediaId);
        dest.writeString(this.name);
        dest.writeInt(this.select);
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.snapName);
    }

    public static final Parcelable.Creator<MediaIdListBean> CREATOR = new Parcelable.Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel source) {
            return new MediaIdListBean(source);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };
}
