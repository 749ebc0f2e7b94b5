/*
 * Carries a single comment's text, time, author name and portrait, plus the BaseResponse state,
 * and copies it across a Parcel. The parcel stores values by position, not by name, so
 * writeToParcel and the parcel constructor must keep the same field order, base class first.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaCommentResult extends BaseResponse {
    private String content;
    private String createTime;
    private String userName;
    private String userPortrait;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public MediaCommentResult() {
    }

    /**
     * Reads the base fields through super(in), then the four strings in write order. A string
     * written as null comes back as null.
     */
    protected MediaCommentResult(Parcel in) {
        super(in);
        this.content = in.readString();
        this.createTime = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields first keeps this layout aligned with super(in) in the parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
    }

    /**
     * Parcel finds this field by name when rebuilding a MediaCommentResult.
     */
    public static final Parcelable.Creator<MediaCommentResult> CREATOR = new Parcelable.Creator<MediaCommentResult>() {
        @Override
        public MediaCommentResult createFromParcel(Parcel source) {
            return new MediaCommentResult(source);
        }

        @Override
        public MediaCommentResult[] newArray(int size) {
            return new MediaCommentResult[size];
        }
    };
}
