/*
 * Extends BaseResponse with a list of MediaDetailBean and copies itself through an Android Parcel,
 * the parent's fields first and then the list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordListBean extends BaseResponse {

    // The user's applications, newest first as the server lists them.
    private List<MediaDetailBean> list;

    public List<MediaDetailBean> getList() {
        return list;
    }

    public ApplyRecordListBean() {
    }

    protected ApplyRecordListBean(Parcel in) {
        super(in);
        // readList fills a fresh ArrayList in place, so a null list written by writeList comes
        // back empty, not null, after the round trip.
        this.list = new ArrayList<MediaDetailBean>();
        in.readList(this.list, MediaDetailBean.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must write first because the constructor reads super(in) before the list.
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);

    }

    public static final Parcelable.Creator<ApplyRecordListBean> CREATOR = new Parcelable.Creator<ApplyRecordListBean>() {
        @Override
        public ApplyRecordListBean createFromParcel(Parcel source) {
            return new ApplyRecordListBean(source);
        }

        @Override
        public ApplyRecordListBean[] newArray(int size) {
            return new ApplyRecordListBean[size];
        }
    };
}
