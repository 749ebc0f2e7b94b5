/*
 * Represents one service with a code, id, name and a list of RuleBean rules, parcelled directly
 * without a base class. writeToParcel writes the three strings and then the rules as a typed list.
 * The Parcel constructor rebuilds that list through RuleBean.CREATOR, so RuleBean's own write and
 * read order must match for the round trip to work.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaServiceBean implements Parcelable {
    private String code;
    private String id;
    private String name;
    private List<RuleBean> rule;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public List<RuleBean> getRule() {
        return rule;
    }

    public void setRule(List<RuleBean> rule) {
        this.rule = rule;
    }

    public MediaServiceBean() {
    }

    protected MediaServiceBean(Parcel in) {
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        // A null rule list written as -1 comes back as null, not as an empty list, so callers of
        // getRule need a null check.
        this.rule = in.createTypedArrayList(RuleBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.rule);
    }

    public static final Parcelable.Creator<MediaServiceBean> CREATOR = new Parcelable.Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel source) {
            return new MediaServiceBean(source);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
