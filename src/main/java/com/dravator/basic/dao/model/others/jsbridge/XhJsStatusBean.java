/*
 * Wraps one int status that can be set and read. A new instance reports 0 until setStatus is
 * called.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsStatusBean {

    private int status;

    public XhJsStatusBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
