/*
 * Adds no fields of its own to the shared response, so its Parcel form is exactly the base
 * class's. writeToParcel delegates to the superclass, and the Parcel constructor, reached through
 * CREATOR, reads only what the base wrote.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QuestionPraiseResponse extends BaseResponse {

    public QuestionPraiseResponse() {
    }

    protected QuestionPraiseResponse(Parcel in) {
        // Nothing follows the base read, which matches a writeToParcel that writes nothing extra.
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

    public static final Parcelable.Creator<QuestionPraiseResponse> CREATOR = new Parcelable.Creator<QuestionPraiseResponse>() {
        @Override
        public QuestionPraiseResponse createFromParcel(Parcel source) {
            return new QuestionPraiseResponse(source);
        }

        @Override
        public QuestionPraiseResponse[] newArray(int size) {
            return new QuestionPraiseResponse[size];
        }
    };
}
