/*
 * A type and id pair with no setters, so only reflection can fill them.
 */
package com.dravator.basic.dao.model.others;

public class JSActivityBean {

    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
