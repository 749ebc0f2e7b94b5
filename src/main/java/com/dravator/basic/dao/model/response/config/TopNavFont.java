/*
 * Holds a default color, two search color strings and a list of NavListBean items, and can move
 * either as a Parcel or through Java serialization. For a Parcel, writeToParcel writes
 * defaultColor, then the typed navList, then the two search colors. The Parcel constructor reached
 * by CREATOR reads them in that order and rebuilds each item with NavListBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.config;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class TopNavFont implements Parcelable, Serializable {
    private String defaultColor;
    /**
     * Java serialization of this class also serializes every list item, which works only because
     * NavListBean is Serializable; an item type that is not Serializable would make writing throw
     * NotSerializableException.
     */
    private List<NavListBean> navList;
    private String searchBgColor;
    private String searchFontColor;

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public List<NavListBean> getNavList() {
        return navList;
    }

    public void setNavList(List<NavListBean> navList) {
        this.navList = navList;
    }

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public void setSearchBgColor(String searchBgColor) {
        this.searchBgColor = searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    public void setSearchFontColor(String searchFontColor) {
        this.searchFontColor = searchFontColor;
    }

    public TopNavFont() {
    }

    protected TopNavFont(Parcel in) {
        this.defaultColor = in.readString();
        // A navList written as null comes back null here, and an empty list comes back empty.
        this.navList = in.createTypedArrayList(NavListBean.CREATOR);
        this.searchBgColor = in.readString();
        this.searchFontColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultColor);
        dest.writeTypedList(this.navList);
        dest.writeString(this.searchBgColor);
        dest.writeString(this.searchFontColor);
    }

    public static final Parcelable.Creator<TopNavFont> CREATOR = new Parcelable.Creator<TopNavFont>() {
        @Override
        public TopNavFont createFromParcel(Parcel source) {
            return new TopNavFont(source);
        }

        @Override
        public TopNavFont[] newArray(int size) {
            return new TopNavFont[size];
        }
    };
}
