/*
 * Returns a list of keyword strings inside a BaseResponse, written after the superclass's data as
 * a plain string list.
 */
package com.dravator.basic.dao.model.response.search;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SearchKeywordResponse extends BaseResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public SearchKeywordResponse() {
    }

    protected SearchKeywordResponse(Parcel in) {
        super(in);
        // createStringArrayList reads a count and then each string. A list written as null comes
        // back null, and null elements come back as null strings.
        this.data = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Pairs with createStringArrayList in the Parcel constructor: count first, then each
        // string in list order.
        dest.writeStringList(this.data);
    }

    public static final Parcelable.Creator<SearchKeywordResponse> CREATOR = new Parcelable.Creator<SearchKeywordResponse>() {
        @Override
        public SearchKeywordResponse createFromParcel(Parcel source) {
            return new SearchKeywordResponse(source);
        }

        @Override
        public SearchKeywordResponse[] newArray(int size) {
            return new SearchKeywordResponse[size];
        }
    };
}
