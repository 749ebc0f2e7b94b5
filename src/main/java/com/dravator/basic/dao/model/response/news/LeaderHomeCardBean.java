/*
 * Combines a list of LeaderBean items with an int position on top of BaseResponse, and parcels
 * them after the base fields: the list first, then the position.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LeaderBean;

public class LeaderHomeCardBean extends BaseResponse {
    private List<LeaderBean> list;
    private int position;

    public List<LeaderBean> getList() {
        return list;
    }

    public void setList(List<LeaderBean> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LeaderHomeCardBean() {
    }

    /**
     * Each LeaderBean is rebuilt through LeaderBean.CREATOR. The position is read after the list,
     * matching writeToParcel, so the whole list is consumed before readInt.
     */
    protected LeaderHomeCardBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(LeaderBean.CREATOR);
        this.position = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // position is 0 when it was never set, and a reader gets 0 back in that case.
        dest.writeInt(this.position);
    }

    public static final Parcelable.Creator<LeaderHomeCardBean> CREATOR = new Parcelable.Creator<LeaderHomeCardBean>() {
        @Override
        public LeaderHomeCardBean createFromParcel(Parcel source) {
            return new LeaderHomeCardBean(source);
        }

        @Override
        public LeaderHomeCardBean[] newArray(int size) {
            return new LeaderHomeCardBean[size];
        }
    };
}
