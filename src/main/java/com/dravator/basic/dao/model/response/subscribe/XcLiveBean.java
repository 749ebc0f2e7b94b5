/*
 * Holds one entry with a state int, a content id and a title, plus a list of entries of the same
 * type and a page count, so the same class serves both as a page of results and as each item in
 * it. Parcelling writes the base fields and then these fields in declaration order. The nested
 * list is written recursively through this class.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class XcLiveBean extends BaseResponse {
    private int castState;
    private String contentId;
    private String title;
    /**
     * Each element is a full instance, including its own base fields, list and pages, all of which
     * are parcelled.
     */
    private List<XcLiveBean> list;
    private int pages;

    public int getCastState() {
        return castState;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public List<XcLiveBean> getList() {
        return list;
    }

    public void setList(List<XcLiveBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public XcLiveBean() {
    }

    protected XcLiveBean(Parcel in) {
        super(in);
        this.castState = in.readInt();
        this.contentId = in.readString();
        this.title = in.readString();
        // Nested entries are rebuilt by this constructor through CREATOR, and a null list stays
        // null.
        this.list = in.createTypedArrayList(XcLiveBean.CREATOR);
        this.pages = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.castState);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    public static final Parcelable.Creator<XcLiveBean> CREATOR = new Parcelable.Creator<XcLiveBean>() {
        @Override
        public XcLiveBean createFromParcel(Parcel source) {
            return new XcLiveBean(source);
        }

        @Override
        public XcLiveBean[] newArray(int size) {
            return new XcLiveBean[size];
        }
    };
}
