/*
 * Comment data crosses a Parcel here as one flat sequence: writeToParcel puts the BaseResponse
 * part first, then the nested list and total, the comment's strings and ints, the embedded post
 * and last the style. The Parcel constructor reads that sequence in the same order, and CREATOR
 * drives it for the top-level bean and for each nested entry.
 */
package com.dravator.basic.dao.model.response.community;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

/**
 * One comment of a community post (style 1), the post's header row (style 0, totalBean) or the
 * no-comment row (style 2); as the answer of a comment page, the comments are under "list" and
 * their count under "total".
 */
public class NeighborDetailedBean extends BaseResponse {
    /**
     * Entries are NeighborDetailedBeans themselves, so each one parcels its own list, total and
     * totalBean as well.
     */
    private List<NeighborDetailedBean> list;
    private int total;
    private String content;
    private String contentId;
    private String createtime;
    private String headImage;
    private String id;
    private int isPraise;
    private String pid;
    private int praiseCount;
    private String replyName;
    /**
     * A whole CommunityListBean, nested images and sub-list included, travels inside each bean
     * that sets it; one left null costs only the null class name writeParcelable writes for it.
     */
    private CommunityListBean totalBean;
    private String userName;
    /**
     * style is 0 until setStyle runs, so a bean whose style is never set counts as style 0 by the
     * class comment's scheme.
     */
    private int style;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public CommunityListBean getTotalBean() {
        return totalBean;
    }

    public void setTotalBean(CommunityListBean totalBean) {
        this.totalBean = totalBean;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<NeighborDetailedBean> getList() {
        return list;
    }

    public void setList(List<NeighborDetailedBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NeighborDetailedBean() {
    }

    protected NeighborDetailedBean(Parcel in) {
        super(in);
        // Reads begin with the nested list, just as writeToParcel continues after the base part;
        // createTypedArrayList returns null when -1 was written.
        this.list = in.createTypedArrayList(NeighborDetailedBean.CREATOR);
        this.total = in.readInt();
        this.content = in.readString();
        this.contentId = in.readString();
        this.createtime = in.readString();
        this.headImage = in.readString();
        this.id = in.readString();
        this.isPraise = in.readInt();
        this.pid = in.readString();
        this.praiseCount = in.readInt();
        this.replyName = in.readString();
        // The CommunityListBean class loader lets readParcelable find that class's CREATOR; the
        // post's own reads run in full before userName is read.
        this.totalBean = in.readParcelable(CommunityListBean.class.getClassLoader());
        this.userName = in.readString();
        // style must stay the last read to match the last write; adding a field means adding it at
        // the same place in both methods.
        this.style = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList calls each entry's writeToParcel, so a deep chain of nested lists makes a
        // long Parcel and a deep recursion.
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.createtime);
        dest.writeString(this.headImage);
        dest.writeString(this.id);
        dest.writeInt(this.isPraise);
        dest.writeString(this.pid);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.replyName);
        // flags are passed on so the embedded post is written with the same flags as this bean.
        dest.writeParcelable(this.totalBean, flags);
        dest.writeString(this.userName);
        dest.writeInt(this.style);
    }

    public static final Parcelable.Creator<NeighborDetailedBean> CREATOR = new Parcelable.Creator<NeighborDetailedBean>() {
        @Override
        public NeighborDetailedBean createFromParcel(Parcel source) {
            return new NeighborDetailedBean(source);
        }

        @Override
        public NeighborDetailedBean[] newArray(int size) {
            return new NeighborDetailedBean[size];
        }
    };
}
