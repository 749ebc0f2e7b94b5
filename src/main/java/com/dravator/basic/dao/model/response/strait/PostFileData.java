/*
 * Holds one file of a post (its path, cover image, id and fileType) and copies itself through an
 * Android Parcel, writing and reading the three strings and then fileType in the same order.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

/** A file of a post: an image (fileType 1) or a video with its cover image. */
public class PostFileData implements Parcelable {
    private String path;
    private String coverImg;
    private String id;
    /**
     * Stored as given with no check; a value the server omits reads as 0.
     */
    private int fileType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public PostFileData() {
    }

    /**
     * Field order here mirrors writeToParcel; PostData rebuilds its files list through this type's
     * CREATOR, so a change here must be matched in both methods.
     */
    protected PostFileData(Parcel in) {
        this.path = in.readString();
        this.coverImg = in.readString();
        this.id = in.readString();
        this.fileType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // coverImg may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.coverImg);
        dest.writeString(this.id);
        dest.writeInt(this.fileType);
    }

    public static final Parcelable.Creator<PostFileData> CREATOR = new Parcelable.Creator<PostFileData>() {
        @Override
        public PostFileData createFromParcel(Parcel source) {
            return new PostFileData(source);
        }

        @Override
        public PostFileData[] newArray(int size) {
            return new PostFileData[size];
        }
    };
}
