/*
 * A serializable tree node: each column holds its children in the same type, so a channel's
 * columns can nest to any depth.
 */
package com.dravator.rmcb.dao.model.response.work;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A column of a channel with its child columns; chkDisabled columns can't be picked.
 */
public class ColumnBean implements Serializable {
    private String id;
    private String name;
    private boolean chkDisabled;
    private boolean check;
    /**
     * May be null for a leaf; test it with hasChild, which treats null and an empty list the same.
     */
    private ArrayList<ColumnBean> children;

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

    public boolean isChkDisabled() {
        return chkDisabled;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only the picked flag has a setter here; chkDisabled keeps whatever value it was filled with.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<ColumnBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ColumnBean> children) {
        this.children = children;
    }

    public boolean hasChild() {
        return children != null && !children.isEmpty();
    }
}
