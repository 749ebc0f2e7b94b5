package com.dravator.basic.dao.model.response.user;

public class PunchTheClockListResponse {
    private String list;
    private int total;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
