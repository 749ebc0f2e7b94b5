/*
 * Holds two default tab color strings, one for a list tab and one for a tab, each kept as given by
 * its setter; it is Serializable and not Parcelable.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class WeMediaFont implements Serializable {
    private String listTabDefaultColor;
    private String tabDefaultColor;

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    public void setListTabDefaultColor(String listTabDefaultColor) {
        this.listTabDefaultColor = listTabDefaultColor;
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public void setTabDefaultColor(String tabDefaultColor) {
        this.tabDefaultColor = tabDefaultColor;
    }
}
