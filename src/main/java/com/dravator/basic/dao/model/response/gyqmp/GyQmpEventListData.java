package com.dravator.basic.dao.model.response.gyqmp;

public class GyQmpEventListData {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
