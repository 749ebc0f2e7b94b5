/*
 * Carries one navigation item: a channel type, an icon, two ints, a name, a code and a tool type,
 * all with plain accessors. It supports Parcelable, through writeToParcel and the constructor that
 * CREATOR calls, and Serializable, so it can also sit inside a serialized TopNavFont list.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class NavListBean implements Parcelable, Serializable {
    /**
     * Kept as a String, not a ChannelType, so it matches an enum constant only by name; for
     * example, ChannelType.pull.name() gives "pull".
     */
    private String channelType;
    private String icon;
    private int isClick;
    private int layout;
    private String name;
    private String outLinkCode;
    private String toolType;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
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

    public NavListBean() {
    }

    /**
     * Reads the seven fields in exactly the order writeToParcel writes them, with strings and ints
     * placed as they are there; changing one side without the other misreads every later field.
     */
    protected NavListBean(Parcel in) {
        this.channelType = in.readString();
        this.icon = in.readString();
        this.isClick = in.readInt();
        this.layout = in.readInt();
        this.name = in.readString();
        this.outLinkCode = in.readString();
        this.toolType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelType);
        dest.writeString(this.icon);
        dest.writeInt(this.isClick);
        dest.writeInt(this.layout);
        dest.writeString(this.name);
        dest.writeString(this.outLinkCode);
        dest.writeString(this.toolType);
    }

    public static final Parcelable.Creator<NavListBean> CREATOR = new Parcelable.Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel source) {
            return new NavListBean(source);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };

    /**
     * Sets only toolType; every other field keeps its default, which is null for the strings and 0
     * for isClick and layout.
     */
    public NavListBean(String toolType) {
        this.toolType = toolType;
    }

    /**
     * How a top navigation shows its channels.
     */
    public enum ChannelType {
        level, pull, title
    }
}
