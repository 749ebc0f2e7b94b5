package com.dravator.basic.dao.model.others;

public class InstitutionBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
