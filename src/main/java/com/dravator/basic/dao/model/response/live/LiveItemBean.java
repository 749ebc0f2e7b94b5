package com.dravator.basic.dao.model.response.live;

public class LiveItemBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
