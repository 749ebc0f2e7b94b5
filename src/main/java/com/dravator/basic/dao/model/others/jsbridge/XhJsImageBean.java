/*
 * Holds one url string, exposed only through its getter.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
