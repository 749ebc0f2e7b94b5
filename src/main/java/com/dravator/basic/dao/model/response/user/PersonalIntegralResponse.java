/*
 * Carries availableIntegral as a String beside the BaseResponse fields and parcels it after them;
 * the Parcel constructor, reached through CREATOR, reads the base part and then that string.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PersonalIntegralResponse extends BaseResponse {
    /**
     * A String rather than a number, so a null or non-numeric value passes through parcelling
     * unchanged, and any arithmetic needs parsing first.
     */
    private String availableIntegral;

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public void setAvailableIntegral(String availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public PersonalIntegralResponse() {
    }

    protected PersonalIntegralResponse(Parcel in) {
        super(in);
        this.availableIntegral = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.availableIntegral);
    }

    public static final Parcelable.Creator<PersonalIntegralResponse> CREATOR = new Parcelable.Creator<PersonalIntegralResponse>() {
        @Override
        public PersonalIntegralResponse createFromParcel(Parcel source) {
            return new PersonalIntegralResponse(source);
        }

        @Override
        public PersonalIntegralResponse[] newArray(int size) {
            return new PersonalIntegralResponse[size];
        }
    };
}
