/*
 * Extends BaseResponse with a list of Serializable CodeListBean items, parcelled after the
 * parent's fields through the untyped writeList and readList calls.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.ArrayList;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetCodeListResponse extends BaseResponse {
    private List<CodeListBean> list;

    public List<CodeListBean> getList() {
        return list;
    }

    public void setList(List<CodeListBean> list) {
        this.list = list;
    }

    public GetCodeListResponse() {
    }

    protected GetCodeListResponse(Parcel in) {
        super(in);
        // Creates a fresh list before reading because readList appends into the list it is given;
        // a null list written by writeList comes back as this empty list, not null.
        this.list = new ArrayList<CodeListBean>();
        in.readList(this.list, CodeListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each element through writeValue, which stores a CodeListBean with Java
        // serialization because it is not Parcelable.
        dest.writeList(this.list);
    }

    public static final Parcelable.Creator<GetCodeListResponse> CREATOR = new Parcelable.Creator<GetCodeListResponse>() {
        @Override
        public GetCodeListResponse createFromParcel(Parcel source) {
            return new GetCodeListResponse(source);
        }

        @Override
        public GetCodeListResponse[] newArray(int size) {
            return new GetCodeListResponse[size];
        }
    };
}
