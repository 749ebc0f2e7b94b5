/*
 * Wraps an untyped list in a BaseResponse and writes it into a Parcel after the superclass's data,
 * reading it back in the same order.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RftBaseActivityResult extends BaseResponse {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public RftBaseActivityResult() {
    }

    protected RftBaseActivityResult(Parcel in) {
        super(in);
        // readArrayList resolves elements with this class's loader. It returns null when the list
        // was written as null, so getList can yield null after a round trip.
        this.list = in.readArrayList(RftBaseActivityResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList sends each element through Parcel.writeValue. Every element must therefore be
        // a type Parcel supports (String, boxed primitive, Parcelable, Serializable and the like),
        // or a RuntimeException is thrown.
        dest.writeList(this.list);
    }

    public static final Parcelable.Creator<RftBaseActivityResult> CREATOR = new Parcelable.Creator<RftBaseActivityResult>() {
        @Override
        public RftBaseActivityResult createFromParcel(Parcel source) {
            return new RftBaseActivityResult(source);
        }

        @Override
        public RftBaseActivityResult[] newArray(int size) {
            return new RftBaseActivityResult[size];
        }
    };
}
