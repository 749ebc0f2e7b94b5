package com.dravator.lbsamap.locationPoint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of the location picker (LocationPointActivity), handed to it and to its map and search
 * pages under "BUNDLE_CONFIG_KEY".
 */
public class LocationPointSelect {

    public static class LocationPageConfig implements Parcelable {

        /** Colour resource of the title texts; 0 keeps the layout's own. */
        private int themeColor;

        public LocationPageConfig() {
        }

        protected LocationPageConfig(Parcel in) {
            themeColor = in.readInt();
        }

        public int getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(int themeColor) {
            this.themeColor = themeColor;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(themeColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationPageConfig> CREATOR = new Creator<LocationPageConfig>() {
            @Override
            public LocationPageConfig createFromParcel(Parcel in) {
                return new LocationPageConfig(in);
            }

            @Override
            public LocationPageConfig[] newArray(int size) {
                return new LocationPageConfig[size];
            }
        };
    }
}
