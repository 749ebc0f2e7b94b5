/*
 * Holds one shop item's id and an int explain state, and flattens them into a Parcel, which
 * ShopListResponse uses to carry its list.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBean implements Parcelable {
    private String id;
    /**
     * An int state code with no meaning assigned here; it is 0 until set.
     */
    private int explainState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getExplainState() {
        return explainState;
    }

    public void setExplainState(int explainState) {
        this.explainState = explainState;
    }

    public ShopBean() {
    }

    /**
     * Reads the id string and then the int, matching writeToParcel; swapping the order on one side
     * only would make the reader misread the bytes.
     */
    protected ShopBean(Parcel in) {
        this.id = in.readString();
        this.explainState = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.explainState);
    }

    public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };
}
