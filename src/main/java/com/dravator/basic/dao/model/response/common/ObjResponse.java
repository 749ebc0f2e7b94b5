/*
 * Holds a single boolean obj, false until set, behind an is-getter and a setter.
 */
package com.dravator.basic.dao.model.response.common;

public class ObjResponse {
    private boolean obj;

    public boolean isObj() {
        return obj;
    }

    public void setObj(boolean obj) {
        this.obj = obj;
    }
}
