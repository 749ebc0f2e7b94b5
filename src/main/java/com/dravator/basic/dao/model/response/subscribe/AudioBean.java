/*
 * Mutable holder for a topic id, a channel id and an int origin type, with no parceling or
 * serialization. The no-argument constructor leaves both ids null and fromType at 0, and the
 * one-argument constructor sets only fromType.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class AudioBean {
    private String topicId;
    private String channelId;
    private int fromType;

    public AudioBean() {
    }

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
