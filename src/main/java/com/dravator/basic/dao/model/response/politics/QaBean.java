/*
 * Describes one question in a listing: creation time, handling state, handling unit name, open
 * flag, type, title and id. The three int fields and four strings go into a Parcel in one fixed
 * order. They come back in that order through the protected constructor, which
 * GetOpenQaListResponse, GetQaIndexListResponse and GetQaListResponse reach through CREATOR.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class QaBean implements Parcelable {
    private String createtime;
    private int handleState;
    private String handleUnitName;
    /**
     * An int rather than a boolean, so it parcels with writeInt alongside handleState and
     * politicType.
     */
    private int isOpen;
    private int politicType;
    private String title;
    /**
     * No setter is declared, so within this class id is assigned only by the Parcel constructor.
     */
    private String id;

    public String getId() {
        return id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getHandleState() {
        return handleState;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public void setHandleUnitName(String handleUnitName) {
        this.handleUnitName = handleUnitName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QaBean() {
    }

    protected QaBean(Parcel in) {
        this.createtime = in.readString();
        this.handleState = in.readInt();
        this.handleUnitName = in.readString();
        this.isOpen = in.readInt();
        this.politicType = in.readInt();
        this.title = in.readString();
        // Read last because it is written last, after title. Moving the field declaration would
        // not change this; only changing both methods would.
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeInt(this.handleState);
        dest.writeString(this.handleUnitName);
        dest.writeInt(this.isOpen);
        dest.writeInt(this.politicType);
        dest.writeString(this.title);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<QaBean> CREATOR = new Parcelable.Creator<QaBean>() {
        @Override
        public QaBean createFromParcel(Parcel source) {
            return new QaBean(source);
        }

        @Override
        public QaBean[] newArray(int size) {
            return new QaBean[size];
        }
    };
}
