package com.dravator.basic.dao.model.response.gyqmp;

import java.io.Serializable;

/** One choosable value (area, realm, type, user type): its id and name. */
public class GyQmpValueData implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
