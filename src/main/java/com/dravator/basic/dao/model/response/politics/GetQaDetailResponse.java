/*
 * Holds a page of QaDetailBean entries plus pageNum, pages and total, layered over BaseResponse.
 * Parcel writing and reading follow the same sequence: base fields, typed list, pageNum, pages,
 * total. Adding a field to one method but not the other shifts every later read.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetQaDetailResponse extends BaseResponse {
    private List<QaDetailBean> list;
    private int pageNum;
    private String pages;
    /**
     * An int, so a response in which nothing sets it reports 0.
     */
    private int total;

    public List<QaDetailBean> getList() {
        return list;
    }

    public void setList(List<QaDetailBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GetQaDetailResponse() {
    }

    protected GetQaDetailResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(QaDetailBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readString();
        // Total is the last value written, so it is read last. Reading it before pages would pull
        // the wrong bytes for both fields.
        this.total = in.readInt();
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
        dest.writeString(this.pages);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<GetQaDetailResponse> CREATOR = new Parcelable.Creator<GetQaDetailResponse>() {
        @Override
        public GetQaDetailResponse createFromParcel(Parcel source) {
            return new GetQaDetailResponse(source);
        }

        @Override
        public GetQaDetailResponse[] newArray(int size) {
            return new GetQaDetailResponse[size];
        }
    };
}
