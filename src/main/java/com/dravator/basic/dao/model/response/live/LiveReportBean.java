/*
 * Describes one report item for a list screen: text and title, a creation time string, several
 * image and cover strings, stream and playback addresses, two int codes and a UI selection flag.
 * It implements Parcelable directly, without a BaseResponse parent, so its Parcel layout starts
 * with content; it also implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library,
 * whose adapters call getItemType to choose a row layout. LiveReportListResult parcels lists of
 * these through CREATOR, so the read order in the Parcel constructor and the write order in
 * writeToParcel must stay identical.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveReportBean implements Parcelable, MultiItemEntity {
    private String content;
    private String createtime;
    private String id;
    /**
     * Row-type key returned by getItemType; it is 0 unless set through setItemType or restored
     * from a Parcel.
     */
    private int itemType;
    private String liveAddress;
    private String liveCover;
    private String liveCover_s;
    private int liveType;
    private String playUrlHls;
    private String playbackAddress;
    private String reportImg1;
    private String reportImg1_s;
    private String reportImg2_s;
    private String reportImg3_s;
    private String reportImg4_s;
    private String reporterName;
    private String title;
    private String videoCover_s;
    /**
     * Selection state for the UI rather than report data; it still survives parcelling, encoded as
     * a byte.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * MultiItemEntity contract: the adapter reads this value for each position to pick the view
     * type of that row.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getLiveCover_s() {
        return liveCover_s;
    }

    public void setLiveCover_s(String liveCover_s) {
        this.liveCover_s = liveCover_s;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public void setPlayUrlHls(String playUrlHls) {
        this.playUrlHls = playUrlHls;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    public String getReportImg1() {
        return reportImg1;
    }

    public void setReportImg1(String reportImg1) {
        this.reportImg1 = reportImg1;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public void setReportImg1_s(String reportImg1_s) {
        this.reportImg1_s = reportImg1_s;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public void setReportImg2_s(String reportImg2_s) {
        this.reportImg2_s = reportImg2_s;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public void setReportImg3_s(String reportImg3_s) {
        this.reportImg3_s = reportImg3_s;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public void setReportImg4_s(String reportImg4_s) {
        this.reportImg4_s = reportImg4_s;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public void setVideoCover_s(String videoCover_s) {
        this.videoCover_s = videoCover_s;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public LiveReportBean() {
    }

    /**
     * Reads the 19 fields in the exact sequence writeToParcel writes them; Parcel values carry no
     * field names, so a single misplaced read shifts every later field.
     */
    protected LiveReportBean(Parcel in) {
        this.content = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        // The two ints, itemType here and liveType below, sit between strings, so their positions
        // must match the writes exactly.
        this.itemType = in.readInt();
        this.liveAddress = in.readString();
        this.liveCover = in.readString();
        this.liveCover_s = in.readString();
        this.liveType = in.readInt();
        this.playUrlHls = in.readString();
        this.playbackAddress = in.readString();
        this.reportImg1 = in.readString();
        this.reportImg1_s = in.readString();
        this.reportImg2_s = in.readString();
        this.reportImg3_s = in.readString();
        this.reportImg4_s = in.readString();
        this.reporterName = in.readString();
        this.title = in.readString();
        this.videoCover_s = in.readString();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0, so select true
        // becomes byte 1 and reads back as true.
        this.select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // The contents bitmask is 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No superclass data precedes this field, unlike the BaseResponse-based result classes,
        // because this class has no Parcelable parent.
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.itemType);
        dest.writeString(this.liveAddress);
        dest.writeString(this.liveCover);
        dest.writeString(this.liveCover_s);
        dest.writeInt(this.liveType);
        dest.writeString(this.playUrlHls);
        dest.writeString(this.playbackAddress);
        dest.writeString(this.reportImg1);
        dest.writeString(this.reportImg1_s);
        dest.writeString(this.reportImg2_s);
        dest.writeString(this.reportImg3_s);
        dest.writeString(this.reportImg4_s);
        dest.writeString(this.reporterName);
        dest.writeString(this.title);
        dest.writeString(this.videoCover_s);
        // The flag is encoded as byte 1 for true and 0 for false, mirroring readByte() != 0 in the
        // constructor.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Static CREATOR that LiveReportListResult passes to createTypedArrayList to rebuild each
     * element.
     */
    public static final Parcelable.Creator<LiveReportBean> CREATOR = new Parcelable.Creator<LiveReportBean>() {
        @Override
        public LiveReportBean createFromParcel(Parcel source) {
            return new LiveReportBean(source);
        }

        @Override
        public LiveReportBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new LiveReportBean[size];
        }
    };
}
