/*
 * Reuses ExamListBean.Item for its entries, so each special list entry is an id and a name, and
 * exposes the list through a getter only. The class extends BaseResponse, and its Parcel
 * constructor and writeToParcel each call through to super.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import java.util.List;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamSpecialListBean extends BaseResponse {
    private List<ExamListBean.Item> list;

    public List<ExamListBean.Item> getList() {
        return list;
    }

    public ExamSpecialListBean() {
    }

    protected ExamSpecialListBean(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Android looks this field up by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<ExamSpecialListBean> CREATOR = new Parcelable.Creator<ExamSpecialListBean>() {
        @Override
        public ExamSpecialListBean createFromParcel(Parcel source) {
            return new ExamSpecialListBean(source);
        }

        @Override
        public ExamSpecialListBean[] newArray(int size) {
            return new ExamSpecialListBean[size];
        }
    };
}
