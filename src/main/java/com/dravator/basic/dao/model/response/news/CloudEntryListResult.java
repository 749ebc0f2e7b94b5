/*
 * Holds one page of CloudEntryDetailResult items with paging numbers on top of the BaseResponse
 * fields, and carries them across an Android Parcel. The Parcel constructor and writeToParcel must
 * stay in step: base fields first, then list, pageNum and pages.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CloudEntryListResult extends BaseResponse {
    private List<CloudEntryDetailResult> list;
    private int pageNum;
    private int pages;

    public List<CloudEntryDetailResult> getList() {
        return list;
    }

    public void setList(List<CloudEntryDetailResult> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public CloudEntryListResult() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. super(in) must run first because the base
     * fields come first in the stream.
     */
    protected CloudEntryListResult(Parcel in) {
        super(in);
        // Each element is rebuilt through CloudEntryDetailResult.CREATOR. A list written as null
        // reads back as null, not as an empty list.
        this.list = in.createTypedArrayList(CloudEntryDetailResult.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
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
        dest.writeInt(this.pages);
    }

    public static final Parcelable.Creator<CloudEntryListResult> CREATOR = new Parcelable.Creator<CloudEntryListResult>() {
        @Override
        public CloudEntryListResult createFromParcel(Parcel source) {
            return new CloudEntryListResult(source);
        }

        @Override
        public CloudEntryListResult[] newArray(int size) {
            return new CloudEntryListResult[size];
        }
    };
}
