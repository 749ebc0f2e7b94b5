package com.dravator.basic.dao.model.response.strait;

public class PostTopicData {
    private String topicName;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
