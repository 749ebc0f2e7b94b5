/*
 * Describes one advert as a mutable bean that can also travel between Android components inside a
 * Parcel. Its nested lists hold AdvertChannelBean, AdvertFileBean and AdvertTimeBean entries, and
 * each list is flattened through that type's own CREATOR. writeToParcel and the Parcel constructor
 * walk all sixteen fields in one fixed order. A Parcel has no field names, so that shared order is
 * what tells the reader which value is which.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class AdvertBean implements Parcelable {
    private String advertUrl;
    private List<AdvertChannelBean> channelList;
    /**
     * Held as an int here, while AdvertChannelBean keeps a channelStation of the same name as a
     * String, so comparing the two needs a conversion.
     */
    private int channelStation;
    private String coverPath;
    private String id;
    private String label;
    private String launchId;
    private List<AdvertFileBean> picList;
    private int sort;
    private String title;
    private List<AdvertTimeBean> validTimeList;
    private String videoUrl;
    private String priority;
    private boolean video;
    private int displayDuration;
    /**
     * Kept as a raw string, and unlike AdvertSpaceBean this bean has no helper that turns it into
     * a boolean.
     */
    private String whetherSetSkip;

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public List<AdvertChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<AdvertChannelBean> channelList) {
        this.channelList = channelList;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public void setChannelStation(int channelStation) {
        this.channelStation = channelStation;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLaunchId() {
        return launchId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public List<AdvertFileBean> getPicList() {
        return picList;
    }

    public void setPicList(List<AdvertFileBean> picList) {
        this.picList = picList;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AdvertTimeBean> getValidTimeList() {
        return validTimeList;
    }

    public void setValidTimeList(List<AdvertTimeBean> validTimeList) {
        this.validTimeList = validTimeList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Despite the is prefix, this returns the stored String unchanged, and it is null until set.
     */
    public String isPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public String getWhetherSetSkip() {
        return whetherSetSkip;
    }

    public void setWhetherSetSkip(String whetherSetSkip) {
        this.whetherSetSkip = whetherSetSkip;
    }

    /**
     * Leaves every field at its default, which means null references, zero numbers and false,
     * until the setters fill it.
     */
    public AdvertBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Inserting, removing or
     * reordering a read here without the same change there shifts every later value, so for
     * instance a String would be read where an int was written.
     */
    protected AdvertBean(Parcel in) {
        this.advertUrl = in.readString();
        // Each typed list comes back as a new ArrayList built with the element type's CREATOR, or
        // as null if null was written.
        this.channelList = in.createTypedArrayList(AdvertChannelBean.CREATOR);
        this.channelStation = in.readInt();
        this.coverPath = in.readString();
        this.id = in.readString();
        this.label = in.readString();
        this.launchId = in.readString();
        this.picList = in.createTypedArrayList(AdvertFileBean.CREATOR);
        this.sort = in.readInt();
        this.title = in.readString();
        this.validTimeList = in.createTypedArrayList(AdvertTimeBean.CREATOR);
        this.videoUrl = in.readString();
        this.priority = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.video = in.readByte() != 0;
        this.displayDuration = in.readInt();
        this.whetherSetSkip = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are placed in the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the contract the Parcel constructor depends on, so change both
        // together.
        dest.writeString(this.advertUrl);
        dest.writeTypedList(this.channelList);
        dest.writeInt(this.channelStation);
        dest.writeString(this.coverPath);
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.launchId);
        dest.writeTypedList(this.picList);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
        dest.writeTypedList(this.validTimeList);
        dest.writeString(this.videoUrl);
        dest.writeString(this.priority);
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        dest.writeInt(this.displayDuration);
        dest.writeString(this.whetherSetSkip);
    }

    /**
     * Android uses this to rebuild AdvertBean instances from a Parcel and to allocate arrays of
     * them; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AdvertBean> CREATOR = new Parcelable.Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
