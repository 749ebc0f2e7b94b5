package com.dravator.basic.dao.model.response.news;

public class AddIntegralHZResponse {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
