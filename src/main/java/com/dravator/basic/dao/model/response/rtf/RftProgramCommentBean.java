/*
 * Holds one program comment as four Strings: creation time, text, user icon and user name. It is
 * Parcelable so that RftProgramCommentResult can carry a list of these as a typed list. The Parcel
 * constructor and writeToParcel handle the four fields in the same order, and that order alone
 * ties each written value to its field.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RftProgramCommentBean implements Parcelable {
    private String createtime;
    private String txt;
    private String userIcon;
    private String userName;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public RftProgramCommentBean() {
    }

    /**
     * There is no super call because there is no Parcelable parent, so reading starts directly
     * with the first field.
     */
    protected RftProgramCommentBean(Parcel in) {
        this.createtime = in.readString();
        this.txt = in.readString();
        this.userIcon = in.readString();
        this.userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.txt);
        dest.writeString(this.userIcon);
        dest.writeString(this.userName);
    }

    /**
     * createTypedArrayList in RftProgramCommentResult calls this creator once for each element it
     * reads back.
     */
    public static final Parcelable.Creator<RftProgramCommentBean> CREATOR = new Parcelable.Creator<RftProgramCommentBean>() {
        @Override
        public RftProgramCommentBean createFromParcel(Parcel source) {
            return new RftProgramCommentBean(source);
        }

        @Override
        public RftProgramCommentBean[] newArray(int size) {
            return new RftProgramCommentBean[size];
        }
    };
}
