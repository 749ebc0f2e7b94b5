/*
 * Describes service groups as a tree: each group has a code, name, cover image, topBackUrl, an
 * isHaveChild int, its ServiceBean list and a list of child groups of the same type. Parcelling
 * recurses, because the child list is written with writeTypedList and read back with this class's
 * own CREATOR. As a result, a whole subtree goes into one parcel.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.ArrayList;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class ServiceGroupBean implements Parcelable {
    /**
     * Declared as ArrayList rather than List, matching the type that createTypedArrayList returns.
     */
    private ArrayList<ServiceGroupBean> childGroupList;
    private String coverImg;
    private String groupcode;
    private String groupname;
    /**
     * isHaveChild is stored separately from childGroupList; nothing here keeps it in step with
     * whether that list is empty.
     */
    private int isHaveChild;
    private List<ServiceBean> serviceList;
    private String topBackUrl;

    public ArrayList<ServiceGroupBean> getChildGroupList() {
        return childGroupList;
    }

    public void setChildGroupList(ArrayList<ServiceGroupBean> childGroupList) {
        this.childGroupList = childGroupList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public void setIsHaveChild(int isHaveChild) {
        this.isHaveChild = isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getTopBackUrl() {
        return topBackUrl;
    }

    public void setTopBackUrl(String topBackUrl) {
        this.topBackUrl = topBackUrl;
    }

    public ServiceGroupBean() {
    }

    /**
     * The child list is read first, before this group's own strings, so its nested groups are
     * fully rebuilt before coverImg; this matches writeToParcel, which also writes the child list
     * first.
     */
    protected ServiceGroupBean(Parcel in) {
        this.childGroupList = in.createTypedArrayList(ServiceGroupBean.CREATOR);
        this.coverImg = in.readString();
        this.groupcode = in.readString();
        this.groupname = in.readString();
        this.isHaveChild = in.readInt();
        // ServiceBean.CREATOR rebuilds each service together with its own rule list.
        this.serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
        this.topBackUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.childGroupList);
        dest.writeString(this.coverImg);
        dest.writeString(this.groupcode);
        dest.writeString(this.groupname);
        dest.writeInt(this.isHaveChild);
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.topBackUrl);
    }

    public static final Parcelable.Creator<ServiceGroupBean> CREATOR = new Parcelable.Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new ServiceGroupBean(source);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
