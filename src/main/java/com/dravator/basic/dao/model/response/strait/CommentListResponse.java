/*
 * Extends BaseResponse with a page of PostCommentData under list and a page count in pages, and
 * can travel in an Android Parcel. writeToParcel puts the parent's fields first, then the list,
 * then pages, and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.strait;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentListResponse extends BaseResponse {
    private List<PostCommentData> list;
    private int pages;

    public List<PostCommentData> getList() {
        return list;
    }

    public void setList(List<PostCommentData> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public CommentListResponse() {
    }

    protected CommentListResponse(Parcel in) {
        super(in);
        // createTypedArrayList gives null back when a null list was written, so an absent list
        // stays null after the round trip.
        this.list = in.createTypedArrayList(PostCommentData.CREATOR);
        this.pages = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write first because the constructor calls super(in) first; changing
        // either order shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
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
