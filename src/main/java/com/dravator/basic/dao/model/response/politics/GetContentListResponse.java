/*
 * Carries one page of PoliticContentBean items together with a page number and a page count, on
 * top of whatever BaseResponse holds. The Parcel constructor and writeToParcel mirror each other.
 * Each handles the base fields first through super, then list, pageNum and pages in that order.
 * The CREATOR rebuilds instances through that constructor.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetContentListResponse extends BaseResponse {
    private List<PoliticContentBean> list;
    private int pageNum;
    /**
     * Kept as a String, unlike pageNum, and written with writeString, so a null value comes back
     * as null after a round trip.
     */
    private String pages;

    public List<PoliticContentBean> getList() {
        return list;
    }

    public void setList(List<PoliticContentBean> list) {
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

    public GetContentListResponse() {
    }

    protected GetContentListResponse(Parcel in) {
        super(in);
        // Reads back what writeTypedList stored. A null list comes back as null rather than empty,
        // and each element is rebuilt by PoliticContentBean.CREATOR.
        this.list = in.createTypedArrayList(PoliticContentBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readString();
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
    }

    public static final Parcelable.Creator<GetContentListResponse> CREATOR = new Parcelable.Creator<GetContentListResponse>() {
        @Override
        public GetContentListResponse createFromParcel(Parcel source) {
            return new GetContentListResponse(source);
        }

        @Override
        public GetContentListResponse[] newArray(int size) {
            return new GetContentListResponse[size];
        }
    };
}
