/*
 * Holds one comment entry, or a page of them, and copies it across an Android Parcel. One type
 * plays both roles: the list field holds more entries of this same type, so an entry can nest
 * entries that hold lists of their own. BaseResponse writes and reads its part first. The parcel
 * constructor then reads the fields back in exactly the order writeToParcel writes them. The
 * expand flag is the one piece of state left out of that round trip.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaCommentListResponse extends BaseResponse {
    private String content;
    private String contentId;
    private String contentTitle;
    private int contentType;
    private String createTime;
    /**
     * Entries of this same type. The list may be null, and each entry may carry its own list, so
     * parceling recurses through every level.
     */
    private List<MediaCommentListResponse> list;
    private String province;
    private String userName;
    private String userPortrait;
    private int mListpattern;
    /** Set once the user unfolds the reply on its row (not sent by the server). */
    private transient boolean expand;

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<MediaCommentListResponse> getList() {
        return list;
    }

    public void setList(List<MediaCommentListResponse> list) {
        this.list = list;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    /**
     * Leaves every field at its default: null strings and list, zero ints, and expand false.
     */
    public MediaCommentListResponse() {
    }

    /**
     * Reads in the same sequence as writeToParcel. A parcel stores values by position, so swapping
     * two reads shifts every later value, for example reading a string where an int was written. A
     * rebuilt entry starts with expand false, because that flag is never written.
     */
    protected MediaCommentListResponse(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        // writeList stores each element's class name beside it, and readArrayList uses this class
        // loader to resolve that name. A list written as null comes back as null.
        this.list = in.readArrayList(MediaCommentListResponse.class.getClassLoader());
        this.province = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.mListpattern = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, matching super(in) reading first in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeList(this.list);
        dest.writeString(this.province);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeInt(this.mListpattern);
    }

    /**
     * Parcel looks up this static field by name to rebuild instances, and newArray backs arrays of
     * this type.
     */
    public static final Parcelable.Creator<MediaCommentListResponse> CREATOR = new Parcelable.Creator<MediaCommentListResponse>() {
        @Override
        public MediaCommentListResponse createFromParcel(Parcel source) {
            return new MediaCommentListResponse(source);
        }

        @Override
        public MediaCommentListResponse[] newArray(int size) {
            return new MediaCommentListResponse[size];
        }
    };
}
