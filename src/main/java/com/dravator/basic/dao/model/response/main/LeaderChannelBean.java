/*
 * Parcelable tree node: each node has an id, a name and a list of child nodes of the same type.
 * Parcelling is recursive. writeTypedList calls writeToParcel on each child, and
 * createTypedArrayList rebuilds each one through CREATOR, so a whole subtree travels in one
 * Parcel.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class LeaderChannelBean implements Parcelable {
    private List<LeaderChannelBean> children;
    private String id;
    private String name;

    public List<LeaderChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<LeaderChannelBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LeaderChannelBean() {
    }

    protected LeaderChannelBean(Parcel in) {
        // The children list comes first in the Parcel, before id and name, matching writeToParcel;
        // a null list written by writeTypedList is read back as null.
        this.children = in.createTypedArrayList(LeaderChannelBean.CREATOR);
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.children);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<LeaderChannelBean> CREATOR = new Parcelable.Creator<LeaderChannelBean>() {
        @Override
        public LeaderChannelBean createFromParcel(Parcel source) {
            return new LeaderChannelBean(source);
        }

        @Override
        public LeaderChannelBean[] newArray(int size) {
            return new LeaderChannelBean[size];
        }
    };

    /**
     * True only when the list is non-null and has at least one element, so callers need not tell
     * null apart from empty.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }
}
