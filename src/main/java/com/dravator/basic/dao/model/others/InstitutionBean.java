/*
 * A name and id pair, Serializable so that it can go into a Bundle.
 */
package com.dravator.basic.dao.model.others;

public class InstitutionBean implements java.io.Serializable {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
