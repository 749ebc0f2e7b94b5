/*
 * A creation time, id and name, all strings, with getters only. The class is Serializable so that
 * a Bundle can carry it.
 */
package com.dravator.basic.dao.model.others;

public class OrganBean implements java.io.Serializable {

    private String createTime;
    private String id;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
