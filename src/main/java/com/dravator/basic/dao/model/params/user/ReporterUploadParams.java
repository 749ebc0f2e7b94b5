/*
 * Holds device token, token, latitude and longitude over BaseParam, all as strings. The
 * coordinates stay strings here, so no parsing or range check is done and their format is whatever
 * the caller sets; any field never set stays null. CREATOR is made from the class by the inherited
 * creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ReporterUploadParams extends BaseParam {

    private String deviceToken;
    private String latitude;
    private String longitude;
    private String token;

    public ReporterUploadParams() {
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final Creator<ReporterUploadParams> CREATOR = creator(ReporterUploadParams.class);
}
