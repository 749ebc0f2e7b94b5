/*
 * Holds one entry of the media chosen for a post and copies itself through an Android Parcel. The
 * three-argument constructor fills the entry from a LocalMedia, copying its path into path and
 * then into photoPath or videoPath by mediaType; the two-argument one delegates with a null id.
 * writeToParcel and the Parcel constructor move all seven fields in the same order, the LocalMedia
 * through its own Parcelable form.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * One entry of the media picked for a post: a picked image or video (mediaType, its LocalMedia and,
 * for a file the server holds already, its id), or the add button (made by the empty constructor).
 */
public class SelectedMediaData implements Parcelable {
    private LocalMedia mediaData;
    private String photoPath;
    private String videoPath;
    private boolean addBtn;
    private int mediaType;
    private String id;
    private String path;

    /** The add button. */
    public SelectedMediaData() {
        this.addBtn = true;
    }

    public SelectedMediaData(int mediaType, LocalMedia mediaData) {
        this(mediaType, mediaData, null);
    }

    /**
     * mediaData must not be null: its getPath is called right away, so null throws a
     * NullPointerException.
     */
    public SelectedMediaData(int mediaType, LocalMedia mediaData, String id) {
        this.mediaType = mediaType;
        this.mediaData = mediaData;
        this.id = id;
        this.path = mediaData.getPath();
        // Only an image type fills photoPath; every other mediaType fills videoPath. For example,
        // an image with path p gives path = photoPath = p and videoPath = null, and addBtn stays
        // false.
        if (mediaType == PictureMimeType.ofImage()) {
            this.photoPath = path;
        } else {
            this.videoPath = path;
        }
    }

    public LocalMedia getMediaData() {
        return mediaData;
    }

    public void setMediaData(LocalMedia mediaData) {
        this.mediaData = mediaData;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isAddBtn() {
        return addBtn;
    }

    public void setAddBtn(boolean addBtn) {
        this.addBtn = addBtn;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    protected SelectedMediaData(Parcel in) {
        // readParcelable needs LocalMedia's class loader to rebuild it; for the add button, whose
        // mediaData is null, it reads back null.
        this.mediaData = in.readParcelable(LocalMedia.class.getClassLoader());
        this.photoPath = in.readString();
        this.videoPath = in.readString();
        // The boolean travels as one byte, 1 for true, because writeToParcel writes it that way.
        this.addBtn = in.readByte() != 0;
        this.mediaType = in.readInt();
        this.id = in.readString();
        this.path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly; flags are passed on so LocalMedia
        // writes itself with the same flags.
        dest.writeParcelable(this.mediaData, flags);
        dest.writeString(this.photoPath);
        dest.writeString(this.videoPath);
        dest.writeByte(this.addBtn ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaType);
        dest.writeString(this.id);
        dest.writeString(this.path);
    }

    public static final Parcelable.Creator<SelectedMediaData> CREATOR = new Parcelable.Creator<SelectedMediaData>() {
        @Override
        public SelectedMediaData createFromParcel(Parcel source) {
            return new SelectedMediaData(source);
        }

        @Override
        public SelectedMediaData[] newArray(int size) {
            return new SelectedMediaData[size];
        }
    };
}
