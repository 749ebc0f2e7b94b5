/*
 * Parcelable response that adds nothing to BaseResponse. Its CREATOR rebuilds a parceled instance
 * as GetPushUrlResult rather than as the base type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetPushUrlResult extends BaseResponse {

    public GetPushUrlResult() {
    }

    /**
     * All parceled data belongs to the base class, which super reads. A field added here needs a
     * read here and a write in writeToParcel, both in the same position.
     */
    protected GetPushUrlResult(Parcel in) {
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

    public static final Parcelable.Creator<GetPushUrlResult> CREATOR = new Parcelable.Creator<GetPushUrlResult>() {
        @Override
        public GetPushUrlResult createFromParcel(Parcel source) {
            return new GetPushUrlResult(source);
        }

        @Override
        public GetPushUrlResult[] newArray(int size) {
            return new GetPushUrlResult[size];
        }
    };
}
