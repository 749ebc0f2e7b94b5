/*
 * A response type with no fields beyond BaseResponse. Its Parcelable code only forwards to the
 * base class, and CREATOR rebuilds a CommentListResponse, so the concrete type survives a trip
 * through a Parcel.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentListResponse extends BaseResponse {

    public CommentListResponse() {
    }

    protected CommentListResponse(Parcel in) {
        // Everything read here is what the base class wrote; there is nothing more to read.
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

    public static final Parcelable.Creator<CommentListResponse> CREATOR = new Parcelable.Creator<CommentListResponse>() {
        @Override
        public CommentListResponse createFromParcel(Parcel source) {
            return new CommentListResponse(source);
        }

        @Override
        public CommentListResponse[] newArray(int size) {
            return new CommentListResponse[size];
        }
    };
}
