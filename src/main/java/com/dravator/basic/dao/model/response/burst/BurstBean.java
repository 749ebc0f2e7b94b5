/*
 * Plain holder of one id string with a getter and setter; it does not implement Parcelable.
 */
package com.dravator.basic.dao.model.response.burst;

public class BurstBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
