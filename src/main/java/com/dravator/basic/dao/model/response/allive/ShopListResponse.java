/*
 * Carries one page of shop items on top of BaseResponse, made of the ShopBean list plus page
 * number, page size and total count. writeToParcel and the Parcel constructor both handle the base
 * state first, then the list, then the three ints in the same order.
 */
package com.dravator.basic.dao.model.response.allive;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ShopListResponse extends BaseResponse {
    private List<ShopBean> list;
    /**
     * The three paging ints are stored as given, and nothing here checks that pageNum, pageSize
     * and total agree with the list length.
     */
    private int pageNum;
    private int pageSize;
    private int total;

    public List<ShopBean> getList() {
        return list;
    }

    public void setList(List<ShopBean> list) {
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ShopListResponse() {
    }

    protected ShopListResponse(Parcel in) {
        super(in);
        // A list written as null by writeTypedList is rebuilt as null; otherwise each item is
        // created through ShopBean.CREATOR.
        this.list = in.createTypedArrayList(ShopBean.CREATOR);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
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
        // The reader expects exactly this sequence: pageNum, then pageSize, then total.
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<ShopListResponse> CREATOR = new Parcelable.Creator<ShopListResponse>() {
        @Override
        public ShopListResponse createFromParcel(Parcel source) {
            return new ShopListResponse(source);
        }

        @Override
        public ShopListResponse[] newArray(int size) {
            return new ShopListResponse[size];
        }
    };
}
