package com.dravator.basic.dao.model.response.politics;

public class UnitBean implements java.io.Serializable {

    // A unit (office) that questions are addressed to.
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
