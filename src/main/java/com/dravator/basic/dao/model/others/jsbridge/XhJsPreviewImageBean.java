/*
 * Holds urls as one string and an int index, which is 0 when it is not set. Neither field has a
 * setter.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsPreviewImageBean {

    private String urls;
    private int index;

    public String getUrls() {
        return urls;
    }

    public int getIndex() {
        return index;
    }
}
