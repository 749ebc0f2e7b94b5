/*
 * Wraps a BaseResponse with one CommentBean and carries both across a Parcel: the base fields
 * first, then the bean.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/** The answer to a new comment or reply: the comment as the server keeps it (its id and state) in data. */
public class AddCommentResponse extends BaseResponse {
    private CommentBean data;

    public CommentBean getData() {
        return data;
    }

    public AddCommentResponse() {
    }

    /**
     * Reads in the order writeToParcel writes; readParcelable uses CommentBean's class loader to
     * find the class named in the parcel, and yields null where null was written.
     */
    protected AddCommentResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(CommentBean.class.getClassLoader());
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

    /**
     * Rebuilds through the Parcel constructor above.
     */
    public static final Parcelable.Creator<AddCommentResponse> CREATOR = new Parcelable.Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel source) {
            return new AddCommentResponse(source);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
