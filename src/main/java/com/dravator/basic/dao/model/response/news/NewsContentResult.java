/*
 * Holds one page of a news list response: the NewsItemBean rows plus paging counters, a save time
 * and a version, on top of the base response. It parcels the base fields first, then the list and
 * the counters, and the Parcel constructor reads them back in that order. noMoreData tells a pager
 * whether to ask for another page by comparing the current page number with the page count.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsContentResult extends BaseResponse {
    /**
     * May be null; writeTypedList writes a null marker for it and createTypedArrayList returns
     * null on reading that marker.
     */
    private List<NewsItemBean> list;
    private int pageNum;
    private int pageSize;
    private int pages;
    private long saveTime;
    private int total;
    private long version;

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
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

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public NewsContentResult() {
    }

    protected NewsContentResult(Parcel in) {
        super(in);
        // Each row is rebuilt through NewsItemBean.CREATOR, so that class's reader must match its
        // own writer.
        this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.saveTime = in.readLong();
        this.total = in.readInt();
        this.version = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeLong(this.saveTime);
        dest.writeInt(this.total);
        dest.writeLong(this.version);
    }

    public static final Parcelable.Creator<NewsContentResult> CREATOR = new Parcelable.Creator<NewsContentResult>() {
        @Override
        public NewsContentResult createFromParcel(Parcel source) {
            return new NewsContentResult(source);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };

    /**
     * True when the page read is the last one.
     */
    public boolean noMoreData() {
        // Any pages value not above pageNum ends paging. Example: pageNum 2 with pages 5 gives
        // false, pageNum 5 with pages 5 gives true, and an empty result with pages 0 gives true
        // for any pageNum from 0 up.
        return pageNum >= pages;
    }
}
