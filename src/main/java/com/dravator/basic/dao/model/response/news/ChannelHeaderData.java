/*
 * Pairs an int type with a list of items of any element type T, set either through setters or the
 * two-argument constructor, which stores the given list as is.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ChannelHeaderData<T> {
    private List<T> itemData;
    private int type;

    public List<T> getItemData() {
        return itemData;
    }

    public void setItemData(List<T> itemData) {
        this.itemData = itemData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public ChannelHeaderData() {
    }

    public ChannelHeaderData(int type, List<T> itemData) {
        this.type = type;
        this.itemData = itemData;
    }
}
