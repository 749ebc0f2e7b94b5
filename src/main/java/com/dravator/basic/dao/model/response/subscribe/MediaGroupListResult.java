/*
 * Wraps a list of MediaGroupItemBean entries over BaseResponse and copies it through a Parcel.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import com.dravator.basic.common.base.BaseResponse;

public class MediaGroupListResult extends BaseResponse {
    /**
     * May be null, and a null list is written and read back as null.
     */
    private List<MediaGroupItemBean> list;

    public List<MediaGroupItemBean> getList() {
        return list;
    }

    public void setList(List<MediaGroupItemBean> list) {
        this.list = list;
    }

    public MediaGroupListResult() {
    }

    protected MediaGroupListResult(Parcel in) {
        super(in);
        // writeList wrote each element as a Serializable value, since MediaGroupItemBean is not
        // Parcelable. This loader resolves their class when they are deserialized.
        this.list = in.readArrayList(MediaGroupItemBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList runs Java serialization on each MediaGroupItemBean, so a large list costs one
        // serialization per entry.
        dest.writeList(this.list);
    }

    public static final Parcelable.Creator<MediaGroupListResult> CREATOR = new Parcelable.Creator<MediaGroupListResult>() {
        @Override
        public MediaGroupListResult createFromParcel(Parcel source) {
            return new MediaGroupListResult(source);
        }

        @Override
        public MediaGroupListResult[] newArray(int size) {
            return new MediaGroupListResult[size];
        }
    };
}
