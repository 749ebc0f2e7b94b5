/*
 * Response wrapping one community post, a CommunityListBean under obj. Parcelling writes the
 * BaseResponse part and then the post as a nested Parcelable; the Parcel constructor reads them
 * back in that order, so the post's own fields, images included, come along.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityDetailResponse extends BaseResponse {
    private CommunityListBean obj;

    public CommunityListBean getObj() {
        return obj;
    }

    public void setObj(CommunityListBean obj) {
        this.obj = obj;
    }

    public CommunityDetailResponse() {
    }

    protected CommunityDetailResponse(Parcel in) {
        super(in);
        // CommunityListBean's class loader lets readParcelable resolve its CREATOR; a null obj
        // comes back as null.
        this.obj = in.readParcelable(CommunityListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.obj, flags);
    }

    public static final Parcelable.Creator<CommunityDetailResponse> CREATOR = new Parcelable.Creator<CommunityDetailResponse>() {
        @Override
        public CommunityDetailResponse createFromParcel(Parcel source) {
            return new CommunityDetailResponse(source);
        }

        @Override
        public CommunityDetailResponse[] newArray(int size) {
            return new CommunityDetailResponse[size];
        }
    };
}
