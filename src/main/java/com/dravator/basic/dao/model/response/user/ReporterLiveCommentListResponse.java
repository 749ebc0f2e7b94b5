/*
 * Adds no fields to the response base, so parcelling covers only what the base writes.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ReporterLiveCommentListResponse extends BaseResponse {

    public ReporterLiveCommentListResponse() {
    }

    /**
     * Reads only the base fields; any field added here must be read after super(in), in the same
     * order that writeToParcel writes it after super.writeToParcel.
     */
    protected ReporterLiveCommentListResponse(Parcel in) {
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

    public static final Parcelable.Creator<ReporterLiveCommentListResponse> CREATOR = new Parcelable.Creator<ReporterLiveCommentListResponse>() {
        @Override
        public ReporterLiveCommentListResponse createFromParcel(Parcel source) {
            return new ReporterLiveCommentListResponse(source);
        }

        @Override
        public ReporterLiveCommentListResponse[] newArray(int size) {
            return new ReporterLiveCommentListResponse[size];
        }
    };
}
