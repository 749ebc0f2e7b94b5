/*
 * An int isSubscribe value and a mediaId string, both read-only through getters.
 */
package com.dravator.basic.dao.model.others;

public class X5MediaFollowBean {

    private int isSubscribe;
    private String mediaId;

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }
}
