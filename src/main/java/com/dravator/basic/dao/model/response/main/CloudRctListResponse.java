package com.dravator.basic.dao.model.response.main;

public class CloudRctListResponse {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
