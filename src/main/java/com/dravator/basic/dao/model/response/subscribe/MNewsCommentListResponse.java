/*
 * Parcelable page of MNewsCommentResponse items with int pages and total counts, over
 * BaseResponse. The list is parceled as a typed list through MNewsCommentResponse.CREATOR, which
 * also parcels each comment's nested replies. pages and total are plain ints that the code never
 * checks against the list size.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MNewsCommentListResponse extends BaseResponse {
    private List<MNewsCommentResponse> list;
    private int pages;
    private int total;

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public MNewsCommentListResponse() {
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
        // A null list written by writeTypedList reads back as null, not empty. Each element,
        // together with its own nested list, is rebuilt by MNewsCommentResponse.CREATOR.
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list comes before pages and total both here and in the constructor. Changing one
        // order without the other misreads every later value.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<MNewsCommentListResponse> CREATOR = new Parcelable.Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel source) {
            return new MNewsCommentListResponse(source);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
