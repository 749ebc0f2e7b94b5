/*
 * Carries a list of exam Items, each an id and a name, on top of the BaseResponse fields. Neither
 * the nested Item nor the list has a setter or constructor arguments, only getters. The Parcel
 * constructor and writeToParcel each delegate to BaseResponse through super.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import java.util.List;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamListBean extends BaseResponse {
    /** One exam of a list: what the row shows and the id that getExamDetail takes. */
    public static class Item {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    private List<ExamListBean.Item> list;

    public List<ExamListBean.Item> getList() {
        return list;
    }

    public ExamListBean() {
    }

    protected ExamListBean(Parcel in) {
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
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ExamListBean> CREATOR = new Parcelable.Creator<ExamListBean>() {
        @Override
        public ExamListBean createFromParcel(Parcel source) {
            return new ExamListBean(source);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };
}
