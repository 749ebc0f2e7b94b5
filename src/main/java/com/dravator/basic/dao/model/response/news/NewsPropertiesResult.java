/*
 * Response listing NewsPropertiesBean items after BaseResponse's fields. The list is parcelled as
 * a typed list, so each element is written and rebuilt through NewsPropertiesBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsPropertiesResult extends BaseResponse {
    private List<NewsPropertiesBean> list;

    public List<NewsPropertiesBean> getList() {
        return list;
    }

    public void setList(List<NewsPropertiesBean> list) {
        this.list = list;
    }

    public NewsPropertiesResult() {
    }

    protected NewsPropertiesResult(Parcel in) {
        super(in);
        // createTypedArrayList pairs with writeTypedList below. A null list written there comes
        // back as null here, not as an empty list, so callers must check before iterating.
        this.list = in.createTypedArrayList(NewsPropertiesBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<NewsPropertiesResult> CREATOR = new Parcelable.Creator<NewsPropertiesResult>() {
        @Override
        public NewsPropertiesResult createFromParcel(Parcel source) {
            return new NewsPropertiesResult(source);
        }

        @Override
        public NewsPropertiesResult[] newArray(int size) {
            return new NewsPropertiesResult[size];
        }
    };
}
