/*
 * Parcelable BaseResponse page of comments: a list of LiveCommentBean plus the pageNum, pageSize,
 * pages and total counters. writeToParcel puts the superclass part, then the list, then the four
 * ints, and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.live;

import java.util.ArrayList;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveCommentListResult extends BaseResponse {
    private List<LiveCommentBean> list;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public List<LiveCommentBean> getList() {
        return list;
    }

    public void setList(List<LiveCommentBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public LiveCommentListResult() {
    }

    protected LiveCommentListResult(Parcel in) {
        super(in);
        // The list is allocated before readList fills it, so after unparcelling it is never null;
        // readList needs LiveCommentBean's class loader to resolve the serialized elements.
        this.list = new ArrayList<>();
        in.readList(this.list, LiveCommentBean.class.getClassLoader());
        // Counters are read in write order pageNum, pageSize, pages, total; writing 2, 20, 5 and
        // 93 restores exactly those values only while this order matches writeToParcel.
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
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
        // LiveCommentBean is not Parcelable, so writeList stores each element as a Serializable;
        // that is why the bean and its nested types implement Serializable.
        dest.writeList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<LiveCommentListResult> CREATOR = new Parcelable.Creator<LiveCommentListResult>() {
        @Override
        public LiveCommentListResult createFromParcel(Parcel source) {
            return new LiveCommentListResult(source);
        }

        @Override
        public LiveCommentListResult[] newArray(int size) {
            return new LiveCommentListResult[size];
        }
    };
}
