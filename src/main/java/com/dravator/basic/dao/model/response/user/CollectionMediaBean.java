/*
 * Holds one collected media item with the same four fields and the same Parcel layout as
 * CollectionBean: id, title, publish time and an int content type. Only id can be changed through
 * a setter; the other three have getters only and are filled in this class only by the Parcel
 * constructor.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionMediaBean implements Parcelable {
    private String id;
    private String title;
    private String publishTime;
    private int contentType;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CollectionMediaBean() {
    }

    /**
     * The order String, String, String, int must match writeToParcel; otherwise title and
     * publishTime would swap unnoticed, since both are strings.
     */
    protected CollectionMediaBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.publishTime = in.readString();
        this.contentType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        dest.writeInt(this.contentType);
    }

    /**
     * CollectionMediaResponse relies on this field to rebuild each entry of its list.
     */
    public static final Parcelable.Creator<CollectionMediaBean> CREATOR = new Parcelable.Creator<CollectionMediaBean>() {
        @Override
        public CollectionMediaBean createFromParcel(Parcel source) {
            return new CollectionMediaBean(source);
        }

        @Override
        public CollectionMediaBean[] newArray(int size) {
            return new CollectionMediaBean[size];
        }
    };
}
