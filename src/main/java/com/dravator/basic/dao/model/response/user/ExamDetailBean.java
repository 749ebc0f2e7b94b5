/*
 * Carries one url on top of the BaseResponse fields and makes it Parcelable; url has a getter but
 * no setter, so in this class only the Parcel constructor assigns it.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamDetailBean extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public ExamDetailBean() {
    }

    protected ExamDetailBean(Parcel in) {
        // Base fields are read first through super, matching writeToParcel, which writes them
        // before url.
        super(in);
        this.url = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);

    }

    public static final Parcelable.Creator<ExamDetailBean> CREATOR = new Parcelable.Creator<ExamDetailBean>() {
        @Override
        public ExamDetailBean createFromParcel(Parcel source) {
            return new ExamDetailBean(source);
        }

        @Override
        public ExamDetailBean[] newArray(int size) {
            return new ExamDetailBean[size];
        }
    };
}
