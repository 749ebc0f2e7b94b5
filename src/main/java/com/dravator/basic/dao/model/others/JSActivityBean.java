package com.dravator.basic.dao.model.others;

public class JSActivityBean {

    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
