package com.dravator.basic.dao.model.response.politics;

public class MinshengListResponse {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
