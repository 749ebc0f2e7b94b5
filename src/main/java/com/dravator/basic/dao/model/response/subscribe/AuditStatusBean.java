/*
 * Parcelable response that adds two ints to BaseResponse's own fields. Both have getters only, so
 * nothing in this class changes them after construction. Parceling writes the base fields first,
 * then isRegister, then state.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AuditStatusBean extends BaseResponse {

    // 1 once the user has applied; state is the latest application's: -1 none, 0 under review,
    // 1 passed, 2 refused.
    private int isRegister;
    private int state = -1;

    public int getIsRegister() {
        return isRegister;
    }

    public int getState() {
        return state;
    }

    public AuditStatusBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: base fields through super, then isRegister, then
     * state. The -1 initializer is overwritten by whatever value was parceled.
     */
    protected AuditStatusBean(Parcel in) {
        super(in);
        this.isRegister = in.readInt();
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isRegister);
        dest.writeInt(this.state);
    }

    public static final Parcelable.Creator<AuditStatusBean> CREATOR = new Parcelable.Creator<AuditStatusBean>() {
        @Override
        public AuditStatusBean createFromParcel(Parcel source) {
            return new AuditStatusBean(source);
        }

        @Override
        public AuditStatusBean[] newArray(int size) {
            return new AuditStatusBean[size];
        }
    };
}
