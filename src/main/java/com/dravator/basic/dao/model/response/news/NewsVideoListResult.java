/*
 * Response holding a list of NewsArticleBean entries after BaseResponse's fields, with Parcel
 * support that hands each element to NewsArticleBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsVideoListResult extends BaseResponse {
    private List<NewsArticleBean> list;

    public List<NewsArticleBean> getList() {
        return list;
    }

    public void setList(List<NewsArticleBean> list) {
        this.list = list;
    }

    public NewsVideoListResult() {
    }

    /**
     * super(in) must run first because the superclass wrote its fields before the list; reading
     * the list earlier would misalign every value.
     */
    protected NewsVideoListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewsArticleBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the size, or a marker for null, before the elements, which lets
        // createTypedArrayList rebuild the list at its original length.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<NewsVideoListResult> CREATOR = new Parcelable.Creator<NewsVideoListResult>() {
        @Override
        public NewsVideoListResult createFromParcel(Parcel source) {
            return new NewsVideoListResult(source);
        }

        @Override
        public NewsVideoListResult[] newArray(int size) {
            return new NewsVideoListResult[size];
        }
    };
}
