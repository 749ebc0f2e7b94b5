/*
 * Holds a single color string, listLeftLine, through one getter and setter, and is Serializable
 * only.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class ServeFont implements Serializable {
    private String listLeftLine;

    public String getListLeftLine() {
        return listLeftLine;
    }

    public void setListLeftLine(String listLeftLine) {
        this.listLeftLine = listLeftLine;
    }
}
