/*
 * Holds one feedback item: its attachments, its text, its creation time as a string, a reply text
 * and an int reply status. It is Parcelable: writeToParcel writes the attachment list first and
 * then the four scalar fields. The Parcel constructor reached through CREATOR reads them back in
 * that order and rebuilds attachments with AttachBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.dravator.basic.dao.model.response.politics.AttachBean;

public class FeedbackBean implements Parcelable {
    private List<AttachBean> attachList;
    private String content;
    /**
     * Kept as the raw string received; no date parsing happens in this class.
     */
    private String createtime;
    private String replyContent;
    private int replyStatus;

    public List<AttachBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachBean> attachList) {
        this.attachList = attachList;
    }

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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }
    public FeedbackBean() {
    }

    /**
     * The attachment list must be read first because writeToParcel writes it first; moving either
     * call breaks every read after it.
     */
    protected FeedbackBean(Parcel in) {
        this.attachList = in.createTypedArrayList(AttachBean.CREATOR);
        this.content = in.readString();
        this.createtime = in.readString();
        this.replyContent = in.readString();
        this.replyStatus = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attachList);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.replyContent);
        dest.writeInt(this.replyStatus);
    }

    public static final Parcelable.Creator<FeedbackBean> CREATOR = new Parcelable.Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel source) {
            return new FeedbackBean(source);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };
}
