/*
 * Holds one url string, null until setUrl is called; not Parcelable.
 */
package com.dravator.basic.dao.model.response.user;

public class CloudUrlData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
