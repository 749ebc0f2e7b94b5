package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/** The answer to a new comment or reply on a media content: the comment as the server keeps it (its id, its replies) in data. */
public class AddMCommentResponse extends BaseResponse {
    private MNewsCommentResponse data;

    public MNewsCommentResponse getData() {
        return data;
    }

    public AddMCommentResponse() {
    }

    protected AddMCommentResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<AddMCommentResponse> CREATOR = new Parcelable.Creator<AddMCommentResponse>() {
        @Override
        public AddMCommentResponse createFromParcel(Parcel source) {
            return new AddMCommentResponse(source);
        }

        @Override
        public AddMCommentResponse[] newArray(int size) {
            return new AddMCommentResponse[size];
        }
    };
}
