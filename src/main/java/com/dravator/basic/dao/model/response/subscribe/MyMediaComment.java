/*
 * Holds one of the user's comments, or a page of them in its list, and moves it through a Parcel.
 * A comment carries the commented content's id, type and title, a time and a province. Here the
 * nested list is parceled as a typed list through this class's own CREATOR, so no class name is
 * stored per element. MediaCommentListResponse instead writes its reply list with writeList, which
 * stores a class name with each element.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MyMediaComment extends BaseResponse {
    private String content;
    private String contentId;
    private int contentType;
    private String contentTitle;
    private String createTime;
    private String province;
    /** The user's comments, as the list answer holds them (each one a MyMediaComment). */
    private List<MyMediaComment> list;

    /** Set once the user unfolds the comment on its row (not sent by the server). */
    private transient boolean expand;

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<MyMediaComment> getList() {
        return list;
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

    public int getContentType() {
        return contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public MyMediaComment() {
    }

    /**
     * Reads in writeToParcel order. The list comes last and is rebuilt recursively, with each
     * element built through this same constructor. expand is not parceled, so it resets to false.
     */
    protected MyMediaComment(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.contentTitle = in.readString();
        this.createTime = in.readString();
        this.province = in.readString();
        // createTypedArrayList returns null when the list was written as null. Otherwise it
        // returns one entry per written element, each built by CREATOR.
        this.list = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.contentTitle);
        dest.writeString(this.createTime);
        dest.writeString(this.province);
        // writeTypedList writes a length, -1 for null, then each element's own fields without its
        // class name. That is why the reader has to name CREATOR explicitly.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<MyMediaComment> CREATOR = new Parcelable.Creator<MyMediaComment>() {
        @Override
        public MyMediaComment createFromParcel(Parcel source) {
            return new MyMediaComment(source);
        }

        @Override
        public MyMediaComment[] newArray(int size) {
            return new MyMediaComment[size];
        }
    };
}
