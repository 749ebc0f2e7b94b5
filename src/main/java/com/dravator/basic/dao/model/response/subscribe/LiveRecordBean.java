package com.dravator.basic.dao.model.response.subscribe;

public class LiveRecordBean {
    private int duration;
    private String name;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
