/*
 * Holds one phone number, tel; it has no setter, so only reflection can fill it, and it stays null
 * otherwise.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsMakeCallBean {

    private String tel;

    public String getTel() {
        return tel;
    }
}
