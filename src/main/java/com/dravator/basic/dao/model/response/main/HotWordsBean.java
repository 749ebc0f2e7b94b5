/*
 * Plain holder of one name string, with a getter and a setter.
 */
package com.dravator.basic.dao.model.response.main;

public class HotWordsBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
