/*
 * Holds one recharge preset, made of an id and a selected flag. It can be flattened into a Parcel,
 * which RechargePresetResponse uses for its list.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargePresetBean implements Parcelable {
    private String id;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses a get prefix for a boolean rather than is, and returns the stored flag unchanged.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public RechargePresetBean() {
    }

    protected RechargePresetBean(Parcel in) {
        this.id = in.readString();
        // The flag travels as one byte: writeToParcel puts 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        this.select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<RechargePresetBean> CREATOR = new Parcelable.Creator<RechargePresetBean>() {
        @Override
        public RechargePresetBean createFromParcel(Parcel source) {
            return new RechargePresetBean(source);
        }

        @Override
        public RechargePresetBean[] newArray(int size) {
            return new RechargePresetBean[size];
        }
    };
}
