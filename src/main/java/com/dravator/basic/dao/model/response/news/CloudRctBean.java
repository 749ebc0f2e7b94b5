/*
 * Carries five string and five int fields of one record and moves them through an Android Parcel.
 * Getters and setters only store and return values, and fields keep Java defaults (null, 0) until
 * set. The only logic is the Parcel round trip, in which the Parcel constructor reads fields in
 * the same order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudRctBean implements Parcelable {
    private String businessName;
    private int famousBusiness;
    private String id;
    private String industryInfo;
    private String logo;
    private int maximumWage;
    private int minimumWage;
    private String postName;
    private int recommend;
    private int salaryType;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getFamousBusiness() {
        return famousBusiness;
    }

    public void setFamousBusiness(int famousBusiness) {
        this.famousBusiness = famousBusiness;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustryInfo() {
        return industryInfo;
    }

    public void setIndustryInfo(String industryInfo) {
        this.industryInfo = industryInfo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMaximumWage() {
        return maximumWage;
    }

    public void setMaximumWage(int maximumWage) {
        this.maximumWage = maximumWage;
    }

    public int getMinimumWage() {
        return minimumWage;
    }

    public void setMinimumWage(int minimumWage) {
        this.minimumWage = minimumWage;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public CloudRctBean() {
    }

    /**
     * Rebuilds an instance written by writeToParcel. Each read must match the type and position of
     * the matching write, because a Parcel holds no field names. A new field must be added at the
     * same spot in both methods.
     */
    protected CloudRctBean(Parcel in) {
        // Null strings survive the trip: writeString records null and readString returns null.
        this.businessName = in.readString();
        this.famousBusiness = in.readInt();
        this.id = in.readString();
        this.industryInfo = in.readString();
        this.logo = in.readString();
        this.maximumWage = in.readInt();
        this.minimumWage = in.readInt();
        this.postName = in.readString();
        this.recommend = in.readInt();
        this.salaryType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessName);
        dest.writeInt(this.famousBusiness);
        dest.writeString(this.id);
        dest.writeString(this.industryInfo);
        dest.writeString(this.logo);
        dest.writeInt(this.maximumWage);
        dest.writeInt(this.minimumWage);
        dest.writeString(this.postName);
        dest.writeInt(this.recommend);
        dest.writeInt(this.salaryType);
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList use this to rebuild
     * instances. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CloudRctBean> CREATOR = new Parcelable.Creator<CloudRctBean>() {
        @Override
        public CloudRctBean createFromParcel(Parcel source) {
            return new CloudRctBean(source);
        }

        @Override
        public CloudRctBean[] newArray(int size) {
            return new CloudRctBean[size];
        }
    };
}
