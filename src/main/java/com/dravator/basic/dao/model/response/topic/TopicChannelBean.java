/*
 * Describes one channel of a topic by id and name, with a group JSON location, a group type int
 * and a long version, and parcels them directly without a base class. It is the element type of
 * the channel lists in the topic response classes, which rebuild it through CREATOR.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicChannelBean implements Parcelable {
    private String groupJsonUrl;
    private String id;
    private String name;
    private int topicGroupType;
    private long version;

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public TopicChannelBean() {
    }

    /**
     * Reads three strings, an int and a long in the order writeToParcel writes them. Changing a
     * type on one side only, such as reading version as an int, shifts or corrupts the read.
     */
    protected TopicChannelBean(Parcel in) {
        this.groupJsonUrl = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.topicGroupType = in.readInt();
        this.version = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupJsonUrl);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.topicGroupType);
        // version is written last, as eight bytes.
        dest.writeLong(this.version);
    }

    public static final Parcelable.Creator<TopicChannelBean> CREATOR = new Parcelable.Creator<TopicChannelBean>() {
        @Override
        public TopicChannelBean createFromParcel(Parcel source) {
            return new TopicChannelBean(source);
        }

        @Override
        public TopicChannelBean[] newArray(int size) {
            return new TopicChannelBean[size];
        }
    };
}
