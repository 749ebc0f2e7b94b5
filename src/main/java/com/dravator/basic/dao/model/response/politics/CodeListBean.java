package com.dravator.basic.dao.model.response.politics;

public class CodeListBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
