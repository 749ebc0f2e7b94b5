/*
 * Carries one page of ProgramBean entries plus pageNum and pages on top of BaseResponse. The
 * parcel layout is the base fields, then the typed list, then pageNum, then pages, and both the
 * constructor and writeToParcel follow it.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ChoiceListResult extends BaseResponse {
    private List<ProgramBean> list;
    private int pageNum;
    private int pages;

    public List<ProgramBean> getList() {
        return list;
    }

    public void setList(List<ProgramBean> list) {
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

    public ChoiceListResult() {
    }

    protected ChoiceListResult(Parcel in) {
        super(in);
        // createTypedArrayList reads the length written by writeTypedList and rebuilds each
        // element through ProgramBean.CREATOR; a null list is stored as length -1 and comes back
        // null, and an empty one comes back empty.
        this.list = in.createTypedArrayList(ProgramBean.CREATOR);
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

    public static final Parcelable.Creator<ChoiceListResult> CREATOR = new Parcelable.Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel source) {
            return new ChoiceListResult(source);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
