/*
 * Response whose one payload is the int isAttend, carried across Android Parcels after the fields
 * BaseResponse writes. The Parcel constructor and writeToParcel must stay in step: the superclass
 * data first, then one int.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsNRRPraiseData extends BaseResponse {
    /**
     * Kept as an int rather than a boolean; the class gives its values no meaning and passes them
     * through unchanged.
     */
    private int isAttend;

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }

    public NewsNRRPraiseData() {
    }

    protected NewsNRRPraiseData(Parcel in) {
        super(in);
        this.isAttend = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isAttend);
    }

    public static final Parcelable.Creator<NewsNRRPraiseData> CREATOR = new Parcelable.Creator<NewsNRRPraiseData>() {
        @Override
        public NewsNRRPraiseData createFromParcel(Parcel source) {
            return new NewsNRRPraiseData(source);
        }

        @Override
        public NewsNRRPraiseData[] newArray(int size) {
            return new NewsNRRPraiseData[size];
        }
    };
}
