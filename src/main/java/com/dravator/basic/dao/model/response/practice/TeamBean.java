/*
 * Carries a response that adds no fields to BaseResponse, so its parcel holds only what the base
 * class writes, and CREATOR rebuilds it through the base parcel constructor.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TeamBean extends BaseResponse {

    public TeamBean() {
    }

    /**
     * Delegates entirely to the base constructor; any field added here must be read after
     * super(in), in the order writeToParcel writes it.
     */
    protected TeamBean(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
