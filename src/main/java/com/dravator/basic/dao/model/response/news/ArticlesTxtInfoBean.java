/*
 * Holds one article's id, title and text as strings and carries them through a Parcel as three
 * strings in that order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticlesTxtInfoBean implements Parcelable {
    private String id;
    private String title;
    private String txt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public ArticlesTxtInfoBean() {
    }

    /**
     * Reads id, title, txt in the order writeToParcel writes them; all three are strings, so a
     * changed order would still read without error but would put values in the wrong fields, for
     * example the title landing in id.
     */
    protected ArticlesTxtInfoBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.txt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.txt);
    }

    /**
     * Lets Android recreate the bean from a Parcel.
     */
    public static final Parcelable.Creator<ArticlesTxtInfoBean> CREATOR = new Parcelable.Creator<ArticlesTxtInfoBean>() {
        @Override
        public ArticlesTxtInfoBean createFromParcel(Parcel source) {
            return new ArticlesTxtInfoBean(source);
        }

        @Override
        public ArticlesTxtInfoBean[] newArray(int size) {
            return new ArticlesTxtInfoBean[size];
        }
    };
}
