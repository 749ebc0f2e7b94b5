/*
 * Returns one page of QaBean items with pageNum and a String pages count, built on BaseResponse.
 * The CREATOR hands a Parcel to the protected constructor. That constructor reads the base fields
 * via super, then list, pageNum and pages in the order writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetQaListResponse extends BaseResponse {
    private List<QaBean> list;
    /**
     * Defaults to 0 when nothing sets it, and this class never checks it against pages.
     */
    private int pageNum;
    private String pages;

    public List<QaBean> getList() {
        return list;
    }

    public void setList(List<QaBean> list) {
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

    public GetQaListResponse() {
    }

    protected GetQaListResponse(Parcel in) {
        super(in);
        // Elements are rebuilt with QaBean.CREATOR, so QaBean's own write and read order must also
        // agree.
        this.list = in.createTypedArrayList(QaBean.CREATOR);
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

    public static final Parcelable.Creator<GetQaListResponse> CREATOR = new Parcelable.Creator<GetQaListResponse>() {
        @Override
        public GetQaListResponse createFromParcel(Parcel source) {
            return new GetQaListResponse(source);
        }

        @Override
        public GetQaListResponse[] newArray(int size) {
            return new GetQaListResponse[size];
        }
    };
}
