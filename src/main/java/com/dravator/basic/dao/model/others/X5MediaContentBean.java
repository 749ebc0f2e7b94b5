/*
 * Holds a single id string, readable through its getter only.
 */
package com.dravator.basic.dao.model.others;

public class X5MediaContentBean {

    private String id;

    public String getId() {
        return id;
    }
}
