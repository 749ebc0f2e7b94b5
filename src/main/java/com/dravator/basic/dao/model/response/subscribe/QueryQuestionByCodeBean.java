/*
 * Carries a list of question detail records on top of the shared response fields and flattens both
 * into an Android Parcel. writeToParcel writes the base part first and then the list. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QueryQuestionByCodeBean extends BaseResponse {
    private List<QueryQuestionDetailResponse> list;

    public List<QueryQuestionDetailResponse> getList() {
        return list;
    }

    public void setList(List<QueryQuestionDetailResponse> list) {
        this.list = list;
    }

    public QueryQuestionByCodeBean() {
    }

    protected QueryQuestionByCodeBean(Parcel in) {
        super(in);
        // Reads the list with the element class's CREATOR. A list written as null comes back null,
        // not as an empty list.
        this.list = in.createTypedArrayList(QueryQuestionDetailResponse.CREATOR);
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

    public static final Parcelable.Creator<QueryQuestionByCodeBean> CREATOR = new Parcelable.Creator<QueryQuestionByCodeBean>() {
        @Override
        public QueryQuestionByCodeBean createFromParcel(Parcel source) {
            return new QueryQuestionByCodeBean(source);
        }

        @Override
        public QueryQuestionByCodeBean[] newArray(int size) {
            return new QueryQuestionByCodeBean[size];
        }
    };
}
