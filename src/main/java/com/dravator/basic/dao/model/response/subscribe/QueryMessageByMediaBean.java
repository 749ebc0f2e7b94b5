/*
 * Wraps a list of QueryMessageByMediaListBean entries over BaseResponse and parcels the whole list
 * as one serialized object. The field is declared as ArrayList, which is Serializable, so
 * writeSerializable takes it directly. getList returns that same list object typed as List.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QueryMessageByMediaBean extends BaseResponse {
    /**
     * No setter exists, so this class assigns the list only when it rebuilds the object from a
     * parcel.
     */
    private java.util.ArrayList<QueryMessageByMediaListBean> list;

    public java.util.List<QueryMessageByMediaListBean> getList() {
        return list;
    }

    public QueryMessageByMediaBean() {
    }

    protected QueryMessageByMediaBean(Parcel in) {
        super(in);
        // The cast is unchecked: the stream yields whatever list was written, and only this cast
        // types its elements. A null list round-trips as null.
        this.list = (java.util.ArrayList<QueryMessageByMediaListBean>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.list);
    }

    public static final Parcelable.Creator<QueryMessageByMediaBean> CREATOR = new Parcelable.Creator<QueryMessageByMediaBean>() {
        @Override
        public QueryMessageByMediaBean createFromParcel(Parcel source) {
            return new QueryMessageByMediaBean(source);
        }

        @Override
        public QueryMessageByMediaBean[] newArray(int size) {
            return new QueryMessageByMediaBean[size];
        }
    };
}
