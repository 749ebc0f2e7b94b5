/*
 * Holds one node of a tree: an id, a name and childList, a list of the same type, so nodes nest to
 * whatever depth the data gives, and nothing here bounds it.
 */
package com.dravator.basic.dao.model.response.gyqmp;

import java.util.List;

public class GyQmpDeptData {
    private String id;
    private List<GyQmpDeptData> childList;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<GyQmpDeptData> getChildList() {
        return childList;
    }

    public void setChildList(List<GyQmpDeptData> childList) {
        this.childList = childList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
