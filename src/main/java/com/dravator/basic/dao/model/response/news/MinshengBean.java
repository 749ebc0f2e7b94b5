/*
 * Holds five string fields (content, departmentName, describe, id and submitTime) and copies them
 * through an Android Parcel. Getters and setters only store and return values. submitTime stays a
 * string, so nothing here parses dates.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class MinshengBean implements Parcelable {
    private String content;
    private String departmentName;
    private String describe;
    private String id;
    private String submitTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public MinshengBean() {
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them. Because all of them are
     * strings, a reordering would not fail but would silently put values into the wrong fields,
     * for example describe into departmentName.
     */
    protected MinshengBean(Parcel in) {
        this.content = in.readString();
        this.departmentName = in.readString();
        this.describe = in.readString();
        this.id = in.readString();
        this.submitTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are kept: writeString records null and readString returns it as null.
        dest.writeString(this.content);
        dest.writeString(this.departmentName);
        dest.writeString(this.describe);
        dest.writeString(this.id);
        dest.writeString(this.submitTime);
    }

    /**
     * Must be public, static, final and named CREATOR for Parcel readers to find it.
     */
    public static final Parcelable.Creator<MinshengBean> CREATOR = new Parcelable.Creator<MinshengBean>() {
        @Override
        public MinshengBean createFromParcel(Parcel source) {
            return new MinshengBean(source);
        }

        @Override
        public MinshengBean[] newArray(int size) {
            return new MinshengBean[size];
        }
    };
}
