/*
 * Holds a top-news block: two string settings, an optional default channel, and a list of
 * channels. Each SyChannelBean carries a channel's name, id and code, a display index and its news
 * items. Both types are Parcelable and write and read their fields in one fixed order. The
 * defaultChannel field is parsed from JSON by a custom Gson deserializer instead of Gson's
 * reflective field mapping.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class TopNewsInfo implements Parcelable {
    private String syIsOpen;
    private String syPosition;
    /**
     * Gson hands this field to ChannelDefaultJsonDeserializer while the other fields use normal
     * mapping. The field is declared before syChannel but is parceled after it.
     */
    @JsonAdapter(ChannelDefaultJsonDeserializer.class)
    private ChannelDefaultData defaultChannel;
    private List<SyChannelBean> syChannel;

    public TopNewsInfo() {
    }

    /**
     * Reads happen in the order writeToParcel writes: syIsOpen, syPosition, syChannel, then
     * defaultChannel.
     */
    public TopNewsInfo(Parcel in) {
        syIsOpen = in.readString();
        syPosition = in.readString();
        syChannel = in.createTypedArrayList(SyChannelBean.CREATOR);
        defaultChannel = in.readParcelable(ChannelDefaultData.class.getClassLoader());
    }

    public ChannelDefaultData getDefaultChannel() {
        return defaultChannel;
    }


    public List<SyChannelBean> getSyChannel() {
        return syChannel;
    }

    public String getSyIsOpen() {
        return syIsOpen;
    }

    public String getSyPosition() {
        return syPosition;
    }

    public static final Creator<TopNewsInfo> CREATOR = new Creator<TopNewsInfo>() {
        @Override
        public TopNewsInfo createFromParcel(Parcel in) {
            return new TopNewsInfo(in);
        }

        @Override
        public TopNewsInfo[] newArray(int size) {
            return new TopNewsInfo[size];
        }
    };

    /**
     * These are the same reads as the Parcel constructor, used for refilling an existing instance.
     * Any layout change must be made here, in the constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        syIsOpen = in.readString();
        syPosition = in.readString();
        syChannel = in.createTypedArrayList(SyChannelBean.CREATOR);
        defaultChannel = in.readParcelable(ChannelDefaultData.class.getClassLoader());
    }

    public void setDefaultChannel(ChannelDefaultData defaultChannel) {
        this.defaultChannel = defaultChannel;
    }


    public void setSyChannel(List<SyChannelBean> syChannel) {
        this.syChannel = syChannel;
    }

    public void setSyIsOpen(String syIsOpen) {
        this.syIsOpen = syIsOpen;
    }

    public void setSyPosition(String syPosition) {
        this.syPosition = syPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout that both the constructor and readFromParcel depend on. A
        // null syChannel or defaultChannel is written as a marker and reads back as null.
        dest.writeString(this.syIsOpen);
        dest.writeString(this.syPosition);
        dest.writeTypedList(this.syChannel);
        dest.writeParcelable(defaultChannel, flags);
    }


    /**
     * Parcel layout is channelName, channelId, channelCode, currentShowIdx, then newsItemBeans,
     * and the Parcel constructor reads in that order.
     */
    public static class SyChannelBean implements Parcelable {

        private String channelName;
        private String channelId;
        private String channelCode;
        private int currentShowIdx;
        private List<NewsItemBean> newsItemBeans;

        public SyChannelBean() {
        }

        public SyChannelBean(Parcel in) {
            channelName = in.readString();
            channelId = in.readString();
            channelCode = in.readString();
            currentShowIdx = in.readInt();
            // NewsItemBean.CREATOR rebuilds each item; a null list that was written reads back as
            // null rather than empty.
            newsItemBeans = in.createTypedArrayList(NewsItemBean.CREATOR);
        }

        public static final Creator<SyChannelBean> CREATOR = new Creator<SyChannelBean>() {
            @Override
            public SyChannelBean createFromParcel(Parcel in) {
                return new SyChannelBean(in);
            }

            @Override
            public SyChannelBean[] newArray(int size) {
                return new SyChannelBean[size];
            }
        };

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getCurrentShowIdx() {
            return currentShowIdx;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }



        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCurrentShowIdx(int currentShowIdx) {
            this.currentShowIdx = currentShowIdx;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(channelName);
            dest.writeString(channelId);
            dest.writeString(channelCode);
            dest.writeInt(currentShowIdx);
            // This must stay last to match the constructor's final read.
            dest.writeTypedList(newsItemBeans);
        }
    }
}
