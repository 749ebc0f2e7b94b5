/*
 * Channel entry of text fields, an int page style and a boolean select flag that crosses a Parcel
 * field by field. The Parcel constructor reads the values in exactly the order writeToParcel
 * writes them, and CREATOR uses that constructor to rebuild single entries and newArray sizes
 * arrays of them.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityChannelBean implements Parcelable {
    private String code;
    private String name;
    private int pageStyle;
    private String path;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public CommunityChannelBean() {
    }

    protected CommunityChannelBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        // pageStyle sits between name and path in both methods; moving it in only one would shift
        // every later read.
        this.pageStyle = in.readInt();
        this.path = in.readString();
        // select travels as one byte, written as 1 or 0; reading treats any non-zero byte as true,
        // so a written 1 gives true and 0 gives false.
        this.select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.pageStyle);
        dest.writeString(this.path);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<CommunityChannelBean> CREATOR = new Parcelable.Creator<CommunityChannelBean>() {
        @Override
        public CommunityChannelBean createFromParcel(Parcel source) {
            return new CommunityChannelBean(source);
        }

        @Override
        public CommunityChannelBean[] newArray(int size) {
            return new CommunityChannelBean[size];
        }
    };
}
