package com.dravator.basic.dao.model.response.shot;

public class ShotBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
