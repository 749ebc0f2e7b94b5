/*
 * Extends BaseResponse with a single url string, parcelled after the parent's fields and exposed
 * read-only.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SurveyDetailResult extends BaseResponse {

    /** The H5 page of the detail. */
    private String url;

    public SurveyDetailResult() {
    }

    /**
     * super(in) must run first because writeToParcel puts the parent's fields before url; reading
     * url earlier would take a parent value instead.
     */
    protected SurveyDetailResult(Parcel in) {
        super(in);
        url = in.readString();
    }

    /**
     * There is no setter, so url is filled only by the Parcel constructor or by reflection.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<SurveyDetailResult> CREATOR = new Parcelable.Creator<SurveyDetailResult>() {
        @Override
        public SurveyDetailResult createFromParcel(Parcel source) {
            return new SurveyDetailResult(source);
        }

        @Override
        public SurveyDetailResult[] newArray(int size) {
            return new SurveyDetailResult[size];
        }
    };
}
