/*
 * Parcelable holder of an int isSub, a label string and a boolean checked flag, written and read
 * in that order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelBean implements Parcelable {
    private int isSub;
    private String label;
    /**
     * Part of the Parcel form like the other fields, so a checked state set before parcelling is
     * kept after the object is rebuilt.
     */
    private boolean checked;

    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public LabelBean() {
    }

    protected LabelBean(Parcel in) {
        this.isSub = in.readInt();
        this.label = in.readString();
        // checked travels as a single byte: true is written as 1 and false as 0. On reading, any
        // nonzero byte becomes true.
        this.checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isSub);
        dest.writeString(this.label);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<LabelBean> CREATOR = new Parcelable.Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
