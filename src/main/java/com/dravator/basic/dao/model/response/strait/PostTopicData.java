/*
 * Holds one topic name of a post and copies itself through an Android Parcel as a single string;
 * PostData rebuilds its topic list through this CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostTopicData implements Parcelable {
    private String topicName;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public PostTopicData() {
    }

    /**
     * Reads the one string writeToParcel writes; a null name stays null, and any field added must
     * be written and read at the same place.
     */
    protected PostTopicData(Parcel in) {
        this.topicName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicName);
    }

    public static final Parcelable.Creator<PostTopicData> CREATOR = new Parcelable.Creator<PostTopicData>() {
        @Override
        public PostTopicData createFromParcel(Parcel source) {
            return new PostTopicData(source);
        }

        @Override
        public PostTopicData[] newArray(int size) {
            return new PostTopicData[size];
        }
    };
}
