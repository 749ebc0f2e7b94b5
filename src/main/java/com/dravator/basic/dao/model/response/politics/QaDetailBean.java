package com.dravator.basic.dao.model.response.politics;

public class QaDetailBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
