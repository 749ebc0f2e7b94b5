/*
 * Carries only what BaseResponse carries. writeToParcel and the Parcel constructor each call the
 * superclass and do nothing else, so the two stay in step.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActionShowBean extends BaseResponse {

    public ActionShowBean() {
    }

    protected ActionShowBean(Parcel in) {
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
     * Lets an ActionShowBean be unparcelled as this exact type rather than as a plain
     * BaseResponse.
     */
    public static final Parcelable.Creator<ActionShowBean> CREATOR = new Parcelable.Creator<ActionShowBean>() {
        @Override
        public ActionShowBean createFromParcel(Parcel source) {
            return new ActionShowBean(source);
        }

        @Override
        public ActionShowBean[] newArray(int size) {
            return new ActionShowBean[size];
        }
    };
}
