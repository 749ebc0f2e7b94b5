/*
 * Carries one page of topic detail data on top of the shared response: a carousel list and a
 * content list of news items, a channel list, a nested detail object, counters and a child flag.
 * noMoreData compares the current page number with jsonSize to tell a caller whether more pages
 * exist. Parcelling writes the base part, the three lists, the ints, the nested detail object and
 * the flag in one order, which the Parcel constructor repeats.
 */
package com.dravator.basic.dao.model.response.topic;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class TopicDetailJsonResponse extends BaseResponse {
    private List<NewsItemBean> carouseList;
    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    /**
     * Compared with pageNum by noMoreData; no other code here reads it.
     */
    private int jsonSize;
    private int pageNum;
    private TopicDetailResult topicDetail;
    private int total;
    private boolean hasChild;

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public void setCarouseList(List<NewsItemBean> carouseList) {
        this.carouseList = carouseList;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public int getJsonSize() {
        return jsonSize;
    }

    public void setJsonSize(int jsonSize) {
        this.jsonSize = jsonSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(TopicDetailResult topicDetail) {
        this.topicDetail = topicDetail;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * True when the page read is the last of the topic's jsonSize pages.
     */
    public boolean noMoreData() {
        // For example, pageNum 3 with jsonSize 3 gives true, while pageNum 2 gives false. jsonSize
        // 0 gives true for any pageNum of zero or more, and a pageNum past jsonSize also gives
        // true.
        return pageNum >= jsonSize;
    }

    public TopicDetailJsonResponse() {
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        this.carouseList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.jsonSize = in.readInt();
        this.pageNum = in.readInt();
        // readParcelable reads the class name written by writeParcelable and loads that class with
        // this class loader. A topicDetail written as null reads back null.
        this.topicDetail = in.readParcelable(TopicDetailResult.class.getClassLoader());
        this.total = in.readInt();
        // Any non-zero byte is true.
        this.hasChild = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.carouseList);
        dest.writeTypedList(this.channelList);
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.jsonSize);
        dest.writeInt(this.pageNum);
        // Writes the nested object's class name followed by its own fields, passing the same flags
        // down.
        dest.writeParcelable(this.topicDetail, flags);
        dest.writeInt(this.total);
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<TopicDetailJsonResponse> CREATOR = new Parcelable.Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel source) {
            return new TopicDetailJsonResponse(source);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };
}
