/*
 * Reuses ExamListBean.Item, so each score list entry is an id and a name; the list has only a
 * getter. The class extends BaseResponse, and its Parcel constructor and writeToParcel each call
 * through to super.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import java.util.List;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamScoreListBean extends BaseResponse {
    private List<ExamListBean.Item> list;

    public List<ExamListBean.Item> getList() {
        return list;
    }

    public ExamScoreListBean() {
    }

    protected ExamScoreListBean(Parcel in) {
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
    public static final Parcelable.Creator<ExamScoreListBean> CREATOR = new Parcelable.Creator<ExamScoreListBean>() {
        @Override
        public ExamScoreListBean createFromParcel(Parcel source) {
            return new ExamScoreListBean(source);
        }

        @Override
        public ExamScoreListBean[] newArray(int size) {
            return new ExamScoreListBean[size];
        }
    };
}
