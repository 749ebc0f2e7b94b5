/*
 * Carries a single version string for adverts, stored and returned unchanged.
 */
package com.dravator.basic.dao.model.response.advert;

public class AdvertVersionResponse {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
