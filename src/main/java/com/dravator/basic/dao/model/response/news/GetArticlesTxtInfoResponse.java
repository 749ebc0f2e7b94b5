/*
 * Wraps a list of ArticlesTxtInfoBean items in a BaseResponse and parcels the list after the base
 * fields, rebuilding each item through ArticlesTxtInfoBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetArticlesTxtInfoResponse extends BaseResponse {
    private List<ArticlesTxtInfoBean> list;

    public List<ArticlesTxtInfoBean> getList() {
        return list;
    }

    public void setList(List<ArticlesTxtInfoBean> list) {
        this.list = list;
    }

    public GetArticlesTxtInfoResponse() {
    }

    /**
     * The base fields must be read first because writeToParcel writes them first. A list written
     * as null reads back as null rather than empty, so callers of getList should allow for null.
     */
    protected GetArticlesTxtInfoResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ArticlesTxtInfoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<GetArticlesTxtInfoResponse> CREATOR = new Parcelable.Creator<GetArticlesTxtInfoResponse>() {
        @Override
        public GetArticlesTxtInfoResponse createFromParcel(Parcel source) {
            return new GetArticlesTxtInfoResponse(source);
        }

        @Override
        public GetArticlesTxtInfoResponse[] newArray(int size) {
            return new GetArticlesTxtInfoResponse[size];
        }
    };
}
