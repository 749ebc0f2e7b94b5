/*
 * Generic search reply: a BaseResponse holding one PageData page, whose list of T items is written
 * as an untyped list. Writing puts the superclass's data first, then the page via writeValue.
 * writeValue records a type tag and the PageData class name so that readValue can find
 * PageData.CREATOR. Inside the page, writeList tags each element the same way. T is erased at
 * runtime, so nothing checks that read-back elements really are T; the cast only satisfies the
 * compiler.
 */
package com.dravator.basic.dao.model.response.search;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SearchBaseListResponse<T> extends BaseResponse {
    private PageData<T> data;

    public PageData<T> getData() {
        return data;
    }

    public void setData(PageData<T> data) {
        this.data = data;
    }

    public SearchBaseListResponse() {
    }

    protected SearchBaseListResponse(Parcel in) {
        super(in);
        // A page written as null comes back as null, so callers of getData must allow for null
        // after a round trip.
        this.data = (PageData<T>) in.readValue(SearchBaseListResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.data);
    }

    public static final Parcelable.Creator<SearchBaseListResponse> CREATOR = new Parcelable.Creator<SearchBaseListResponse>() {
        @Override
        public SearchBaseListResponse createFromParcel(Parcel source) {
            return new SearchBaseListResponse(source);
        }

        @Override
        public SearchBaseListResponse[] newArray(int size) {
            return new SearchBaseListResponse[size];
        }
    };

    /**
     * One page of results.
     */
    public static class PageData<T> implements Parcelable {
        /**
         * Elements may be of any type Parcel.writeValue accepts. The generic parameter is not
         * enforced when reading.
         */
        private List<T> list;

        public PageData() {
        }

        protected PageData(Parcel in) {
            // Elements are resolved with PageData's own class loader, not the one passed to
            // readValue in the outer class. Parcelable element types must be reachable from that
            // loader.
            this.list = in.readArrayList(PageData.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every element must be a value Parcel.writeValue supports, or writing throws a
            // RuntimeException.
            dest.writeList(this.list);
        }

        public static final Parcelable.Creator<PageData> CREATOR = new Parcelable.Creator<PageData>() {
            @Override
            public PageData createFromParcel(Parcel source) {
                return new PageData(source);
            }

            @Override
            public PageData[] newArray(int size) {
                return new PageData[size];
            }
        };

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }
}
