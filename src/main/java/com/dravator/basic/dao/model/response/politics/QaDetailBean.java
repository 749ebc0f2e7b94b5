/*
 * Holds one entry of a question's detail: id, title, content and two int status fields. Only id
 * has a setter, so within this class the others are assigned only by the Parcel constructor.
 * writeToParcel and that constructor use the same order, three strings then satisfy and
 * handleState. GetQaDetailResponse rebuilds its list through CREATOR.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class QaDetailBean implements Parcelable {
    private String id;
    // The question's title; satisfy is 1 once the asker has rated the reply, and handleState 2
    // once the question has been answered. Content is the question's or the reply's text.
    private String title;
    private String content;
    private int satisfy;
    private int handleState;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public int getHandleState() {
        return handleState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public QaDetailBean() {
    }

    /**
     * Three readString calls come before the two readInt calls to match writeToParcel. Swapping
     * satisfy and handleState in only one method would silently exchange their values.
     */
    protected QaDetailBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.satisfy = in.readInt();
        this.handleState = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.satisfy);
        dest.writeInt(this.handleState);
    }

    public static final Parcelable.Creator<QaDetailBean> CREATOR = new Parcelable.Creator<QaDetailBean>() {
        @Override
        public QaDetailBean createFromParcel(Parcel source) {
            return new QaDetailBean(source);
        }

        @Override
        public QaDetailBean[] newArray(int size) {
            return new QaDetailBean[size];
        }
    };
}
