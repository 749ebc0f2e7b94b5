/*
 * Extends BaseResponse2 with a list of activity beans, each an id, a title and a description, and
 * makes the response Parcelable. The Parcel constructor and writeToParcel each defer to
 * BaseResponse2, so the two sides stay in the same order and must be changed together if fields
 * are added.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.dravator.basic.common.base.BaseResponse2;

public class ActivityListResponse extends BaseResponse2 {

    /**
     * No setter is declared; getList returns the stored list, which is null until something
     * assigns it.
     */
    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    /** One activity (topic) that material is collected for. */
    public static class ActivityBean {
        private String id;
        private String title;
        private String description;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    public ActivityListResponse() {
    }

    protected ActivityListResponse(Parcel in) {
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
     * The Creator Android uses to rebuild instances; createFromParcel goes through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ActivityListResponse> CREATOR = new Parcelable.Creator<ActivityListResponse>() {
        @Override
        public ActivityListResponse createFromParcel(Parcel source) {
            return new ActivityListResponse(source);
        }

        @Override
        public ActivityListResponse[] newArray(int size) {
            return new ActivityListResponse[size];
        }
    };
}
