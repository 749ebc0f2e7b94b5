/*
 * Holds a page of top-level CommentBean items plus pages and total counts, built on BaseResponse
 * and parceled after the base fields. Each CommentBean carries its own reply lists, so parceling
 * this result also parcels every nested reply.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentListResult extends BaseResponse {
    private List<CommentBean> list;
    private int pages;
    private int total;

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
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

    public CommentListResult() {
    }

    /**
     * super(in) reads the base fields first, then list, pages and total in the order writeToParcel
     * writes them.
     */
    protected CommentListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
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
        // Writes each comment's whole reply tree here. A null list is written as a null marker and
        // reads back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<CommentListResult> CREATOR = new Parcelable.Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel source) {
            return new CommentListResult(source);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
