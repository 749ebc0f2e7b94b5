/*
 * Holds a phone number, an auth code and a device token as strings over BaseParam. Each stays null
 * until its setter runs and is stored as given, with no check that the code or token is present or
 * well formed. CREATOR is made by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class LoginByCodeParams extends BaseParam {

    private String authCode;
    private String phone;
    private String deviceToken;

    public LoginByCodeParams() {
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public static final Creator<LoginByCodeParams> CREATOR = creator(LoginByCodeParams.class);
}
