/*
 * Wraps a list of topic channel entries in the shared response type and moves it through a Parcel.
 * Base fields go first, then the list, with each element flattened by the channel class itself.
 */
package com.dravator.basic.dao.model.response.topic;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TopicChannelArticleListResponse extends BaseResponse {
    private List<TopicChannelBean> channelList;

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    public TopicChannelArticleListResponse() {
    }

    protected TopicChannelArticleListResponse(Parcel in) {
        super(in);
        // Reads channels with TopicChannelBean.CREATOR. This must follow super(in) because the
        // base part was written first. A null list written by writeTypedList comes back null.
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.channelList);
    }

    public static final Parcelable.Creator<TopicChannelArticleListResponse> CREATOR = new Parcelable.Creator<TopicChannelArticleListResponse>() {
        @Override
        public TopicChannelArticleListResponse createFromParcel(Parcel source) {
            return new TopicChannelArticleListResponse(source);
        }

        @Override
        public TopicChannelArticleListResponse[] newArray(int size) {
            return new TopicChannelArticleListResponse[size];
        }
    };
}
