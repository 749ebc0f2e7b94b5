/*
 * Holds five color values as strings, each set and read through a plain getter and setter with no
 * checks, so null or any text is kept as given. It is Serializable but not Parcelable, so it
 * travels only through Java serialization; no serialVersionUID is declared, so the JVM derives one
 * from the class shape, and adding or renaming a field makes earlier serialized copies unreadable.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class ChannelNavFont implements Serializable {
    private String activeColor;
    private String defaultColor;
    private String subChannelDefaultBgColor;
    private String subChannelDefaultColor;
    private String underLineColor;

    public String getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(String underLineColor) {
        this.underLineColor = underLineColor;
    }

    public String getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(String activeColor) {
        this.activeColor = activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public void setSubChannelDefaultBgColor(String subChannelDefaultBgColor) {
        this.subChannelDefaultBgColor = subChannelDefaultBgColor;
    }

    public String getSubChannelDefaultColor() {
        return subChannelDefaultColor;
    }

    public void setSubChannelDefaultColor(String subChannelDefaultColor) {
        this.subChannelDefaultColor = subChannelDefaultColor;
    }
}
