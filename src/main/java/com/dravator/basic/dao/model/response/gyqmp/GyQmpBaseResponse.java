package com.dravator.basic.dao.model.response.gyqmp;

public class GyQmpBaseResponse<T> {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
