/*
 * Holds one entry's settings: ids, a name, codes, two ints, a nested TopNavFont and two lists,
 * with plain accessors that store references as given. It is Parcelable only, so it moves between
 * Android components as a Parcel: writeToParcel writes the nine fields in one fixed order, and the
 * Parcel constructor reached through CREATOR reads them back in that same order. Nested values are
 * handed to their own parcel code, with list items going to ChannelBean.CREATOR and topNav to
 * TopNavFont.
 */
package com.dravator.basic.dao.model.response.config;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.ChannelBean;

public class FootListBean implements Parcelable {
    private String channelId;
    private List<ChannelBean> channelList;
    private int channelShow;
    private String name;
    private String outLinkCode;
    private String toolType;
    private TopNavFont topNav;
    private List<String> tplAndTop;
    private int wemediaType;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelBean> channelList) {
        this.channelList = channelList;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public void setChannelShow(int channelShow) {
        this.channelShow = channelShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public void setOutLinkCode(String outLinkCode) {
        this.outLinkCode = outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public TopNavFont getTopNav() {
        return topNav;
    }

    public void setTopNav(TopNavFont topNav) {
        this.topNav = topNav;
    }

    public List<String> getTplAndTop() {
        return tplAndTop;
    }

    public void setTplAndTop(List<String> tplAndTop) {
        this.tplAndTop = tplAndTop;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    public void setWemediaType(int wemediaType) {
        this.wemediaType = wemediaType;
    }

    public FootListBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field; a read out of order or of the wrong type
     * shifts every later value and corrupts the rebuilt object.
     */
    protected FootListBean(Parcel in) {
        this.channelId = in.readString();
        this.channelList = in.createTypedArrayList(ChannelBean.CREATOR);
        this.channelShow = in.readInt();
        this.name = in.readString();
        this.outLinkCode = in.readString();
        this.toolType = in.readString();
        // The TopNavFont class loader lets the Parcel find that class's CREATOR from the written
        // class name; a null topNav was written as null and reads back as null.
        this.topNav = in.readParcelable(TopNavFont.class.getClassLoader());
        this.tplAndTop = in.createStringArrayList();
        this.wemediaType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        // writeTypedList records the list size first, or -1 for a null list, so
        // createTypedArrayList in the constructor gives back null rather than an empty list.
        dest.writeTypedList(this.channelList);
        dest.writeInt(this.channelShow);
        dest.writeString(this.name);
        dest.writeString(this.outLinkCode);
        dest.writeString(this.toolType);
        dest.writeParcelable(this.topNav, flags);
        dest.writeStringList(this.tplAndTop);
        dest.writeInt(this.wemediaType);
    }

    public static final Parcelable.Creator<FootListBean> CREATOR = new Parcelable.Creator<FootListBean>() {
        @Override
        public FootListBean createFromParcel(Parcel source) {
            return new FootListBean(source);
        }

        @Override
        public FootListBean[] newArray(int size) {
            return new FootListBean[size];
        }
    };
}
