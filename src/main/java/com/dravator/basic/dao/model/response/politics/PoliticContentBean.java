/*
 * Describes one content item: creation time, id, share URL and title, all strings. It implements
 * Parcelable directly with no base class, so the four strings make up its whole parcel form. The
 * Parcel constructor reads them in the exact order writeToParcel writes them.
 * GetContentListResponse relies on CREATOR to rebuild its list elements.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliticContentBean implements Parcelable {
    private String createtime;
    private String id;
    private String shareUrl;
    private String title;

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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PoliticContentBean() {
    }

    /**
     * There is no super(in) call because there is no parcelled base. The first read is createtime
     * because writeToParcel writes it first.
     */
    protected PoliticContentBean(Parcel in) {
        this.createtime = in.readString();
        this.id = in.readString();
        this.shareUrl = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
    }

    /**
     * GetContentListResponse uses this when it reads its typed list, and Parcelable requires it to
     * be a public static field.
     */
    public static final Parcelable.Creator<PoliticContentBean> CREATOR = new Parcelable.Creator<PoliticContentBean>() {
        @Override
        public PoliticContentBean createFromParcel(Parcel source) {
            return new PoliticContentBean(source);
        }

        @Override
        public PoliticContentBean[] newArray(int size) {
            return new PoliticContentBean[size];
        }
    };
}
