/*
 * Holds one channel as returned by the server, with its sub-channels nested as a list of the same
 * type. The Parcel constructor and writeToParcel move every field in one fixed order after the
 * base class's state, so a bean can be passed between components and rebuilt as a new object.
 * equals and hashCode match such a rebuilt bean to the original by id alone. The class also serves
 * as an IconItem, giving its thumb as the icon, and clone gives a separate object to change.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import app.dialog.IconItem;

public class ChannelBean extends BaseResponse implements Cloneable, IconItem {
    private String alias;
    private String carouselJsonPath;
    private String channelInfoJsonPath;
    private int channelType;
    private int contentType;
    /**
     * The only key for equals and hashCode; while it is null, the bean is equal only to itself.
     */
    private String id;
    private int index;
    private int isDefaultSub;
    private int isFixed;
    private int isOpenRecommend;
    private int isShowSub;
    private int isSubShowAll;
    private String jsonPath;
    private String linkUrl;
    private String logo;
    private String longCode;
    private String name;
    private String otherChannel;
    private String otherChannelId;
    private String otherSite;
    private int rftType;
    private String sourceType;
    private String styleCardJsonPath;
    /**
     * Children of this channel, parceled recursively through this class's own CREATOR. It may be
     * null, and writeTypedList with createTypedArrayList carries that null across a parcel rather
     * than turning it into an empty list.
     */
    private List<ChannelBean> subChannelList;
    private int subChannelShowStyle;
    private String thumb;
    private String versionPath;
    private String virtualName;
    /**
     * virtual and selected are each parceled as one byte, 1 or 0, after virtualName, and neither
     * takes part in equals or hashCode.
     */
    private boolean virtual;
    private boolean selected;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public void setChannelInfoJsonPath(String channelInfoJsonPath) {
        this.channelInfoJsonPath = channelInfoJsonPath;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public void setIsOpenRecommend(int isOpenRecommend) {
        this.isOpenRecommend = isOpenRecommend;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public void setIsSubShowAll(int isSubShowAll) {
        this.isSubShowAll = isSubShowAll;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public void setOtherChannelId(String otherChannelId) {
        this.otherChannelId = otherChannelId;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public void setSubChannelList(List<ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Satisfies IconItem with thumb, not logo, so a bean made through ChannelBean(logo, name)
     * returns null here until setThumb is called.
     */
    @Override
    public String getIcon() {
        return thumb;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ChannelBean() {
    }

    /**
     * Reads the base class's state first, then every field in exactly the order writeToParcel
     * writes it. Adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later read, so values would land in the wrong fields.
     */
    protected ChannelBean(Parcel in) {
        super(in);
        this.alias = in.readString();
        this.carouselJsonPath = in.readString();
        this.channelInfoJsonPath = in.readString();
        this.channelType = in.readInt();
        this.contentType = in.readInt();
        this.id = in.readString();
        this.index = in.readInt();
        this.isDefaultSub = in.readInt();
        this.isFixed = in.readInt();
        this.isOpenRecommend = in.readInt();
        this.isShowSub = in.readInt();
        this.isSubShowAll = in.readInt();
        this.jsonPath = in.readString();
        this.linkUrl = in.readString();
        this.logo = in.readString();
        this.longCode = in.readString();
        this.name = in.readString();
        this.otherChannel = in.readString();
        this.otherChannelId = in.readString();
        this.otherSite = in.readString();
        this.rftType = in.readInt();
        this.sourceType = in.readString();
        this.styleCardJsonPath = in.readString();
        // Each child is rebuilt through this class's CREATOR and so runs this constructor in turn.
        // A list written as null comes back as null.
        this.subChannelList = in.createTypedArrayList(ChannelBean.CREATOR);
        this.subChannelShowStyle = in.readInt();
        this.thumb = in.readString();
        this.versionPath = in.readString();
        this.virtualName = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        this.virtual = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so its state sits ahead of this class's fields, matching
        // super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.alias);
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.channelInfoJsonPath);
        dest.writeInt(this.channelType);
        dest.writeInt(this.contentType);
        dest.writeString(this.id);
        dest.writeInt(this.index);
        dest.writeInt(this.isDefaultSub);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.isOpenRecommend);
        dest.writeInt(this.isShowSub);
        dest.writeInt(this.isSubShowAll);
        dest.writeString(this.jsonPath);
        dest.writeString(this.linkUrl);
        dest.writeString(this.logo);
        dest.writeString(this.longCode);
        dest.writeString(this.name);
        dest.writeString(this.otherChannel);
        dest.writeString(this.otherChannelId);
        dest.writeString(this.otherSite);
        dest.writeInt(this.rftType);
        dest.writeString(this.sourceType);
        dest.writeString(this.styleCardJsonPath);
        // Each child is written through its own writeToParcel, so a whole channel tree is written
        // depth-first. A null list is written as a marker so that it reads back as null.
        dest.writeTypedList(this.subChannelList);
        dest.writeInt(this.subChannelShowStyle);
        dest.writeString(this.thumb);
        dest.writeString(this.versionPath);
        dest.writeString(this.virtualName);
        dest.writeByte(this.virtual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a ChannelBean from a parcel and is also the creator used for the nested sub-channel
     * list. newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    /**
     * Sets only logo and name; every other field keeps its default, with null strings, 0 ints and
     * false flags. With no id, the bean equals only itself.
     */
    public ChannelBean(String logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    /**
     * Reads the int flag as a boolean where only 1 counts as on: 1 gives true, while 0, 2 or -1
     * give false.
     */
    public boolean isOpenRecommend() {
        return isOpenRecommend == 1;
    }

    /**
     * The class implements Cloneable, so the checked CloneNotSupportedException is wrapped in an
     * AssertionError and callers need not handle it. If the inherited clone is Object's, the copy
     * is shallow and shares subChannelList with the original.
     */
    @Override
    public ChannelBean clone() {
        try {
            return (ChannelBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The same channel when the ids are: a channel handed back through an intent is a copy of the list's. */
    @Override
    public boolean equals(Object o) {
        // A non-null id must match, and every other field, such as name or selected, is ignored.
        // For example, two beans with id "7" but different names are equal, while two separate
        // beans that both have a null id are not.
        return this == o || o instanceof ChannelBean && id != null && id.equals(((ChannelBean) o).id);
    }

    @Override
    public int hashCode() {
        // Follows equals: equal ids give equal hashes, and a null-id bean, which equals only
        // itself, uses its identity hash. Changing id while the bean is in a HashSet or is a
        // HashMap key leaves it filed under the old hash.
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }
}
