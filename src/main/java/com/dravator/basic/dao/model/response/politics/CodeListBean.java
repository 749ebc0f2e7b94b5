/*
 * Holds an id and a name as a Serializable; id has a getter but no setter.
 */
package com.dravator.basic.dao.model.response.politics;

public class CodeListBean implements java.io.Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
