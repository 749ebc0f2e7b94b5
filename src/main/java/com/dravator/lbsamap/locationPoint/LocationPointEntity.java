/*
 * Holds one place as a name, province, city, ad name, snippet and coordinates, and carries it
 * through Android Parcels. getAddressInfo builds a display address from the parts and caches it
 * when none was set. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dravator.lbsamap.locationPoint;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocationPointEntity implements Parcelable {
    private String addressName;
    /**
     * Either set directly or built and cached by getAddressInfo from the four address parts.
     */
    private String addressInfo;

    private String provinceName;
    private String cityName;
    private String adName;
    private String addresSnippet;

    private double latitude;
    private double longitude;


    public String getAdName() {
        return adName;
    }

    public String getAddressSnippet() {
        return addresSnippet;
    }

    /**
     * Joins province, city, ad name and snippet without separators, skipping empty parts: "P",
     * "C", null, "S" give "PCS". Once cached, later changes to the parts are not reflected. An
     * all-empty result is "" and is rebuilt on every call.
     */
    public String getAddressInfo() {
        if (TextUtils.isEmpty(addressInfo)) {
            StringBuilder sb = new StringBuilder(5);
            sb.append(TextUtils.isEmpty(provinceName)?"":provinceName)
                    .append(TextUtils.isEmpty(cityName)?"":cityName)
                    .append(TextUtils.isEmpty(adName) ? "" : adName)
                    .append(TextUtils.isEmpty(addresSnippet) ? "" : addresSnippet);
            addressInfo = sb.toString();
        }
        return addressInfo;
    }

    public String getAddressName() {
        return addressName;
    }



    public String getCityName() {
        return cityName;
    }



    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAddressSnippet(String addresSnippet) {
        this.addresSnippet = addresSnippet;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }



    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public String toString() {
        return "LocationPointEntity{" +
                "addressName='" + addressName + '\'' +
                ", addressInfo='" + addressInfo + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", adName='" + adName + '\'' +
                ", addresSnippet='" + addresSnippet + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    /**
     * Leaves every string null and both coordinates 0.0 until the setters are called.
     */
    public LocationPointEntity(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and then two doubles; any change here must be made in the same order in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressName);
        dest.writeString(this.addressInfo);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.adName);
        dest.writeString(this.addresSnippet);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);

    }

    /**
     * Parcelable looks up this CREATOR field to rebuild entities from a Parcel.
     */
    public static final Creator<LocationPointEntity> CREATOR = new Creator<LocationPointEntity>() {
        @Override
        public LocationPointEntity createFromParcel(Parcel source) {
            return new LocationPointEntity(source);
        }

        @Override
        public LocationPointEntity[] newArray(int size) {
            return new LocationPointEntity[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a cached addressInfo is
     * carried over as well.
     */
    public LocationPointEntity(Parcel in) {
        this.addressName = in.readString();
        this.addressInfo = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.adName = in.readString();
        this.addresSnippet = in.readString();

        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }
}
